/*
 * Serializable holder for a list of BillInfoBean groups, stored and returned as the same list
 * object.
 */
package lanralix.app.com.image.bean;

import java.io.Serializable;
import java.util.List;

public class BillInfoResult implements Serializable {

    private List<BillInfoBean> bills;

    public List<BillInfoBean> getBills() {
        return bills;
    }

    public void setBills(List<BillInfoBean> bills) {
        this.bills = bills;
    }
}
