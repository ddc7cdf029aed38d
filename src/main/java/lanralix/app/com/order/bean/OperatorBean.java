/*
 * Operator id and name plus a mutable selected flag.
 */
package lanralix.app.com.order.bean;

import java.io.Serializable;

public class OperatorBean implements Serializable {

    private String operatorId;
    private String operatorName;
    /**
     * Defaults to false. ChargeMerchantAdapter reads it at bind time to choose the check icon.
     */
    private boolean selected;

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
