/*
 * Wraps a list of RefundListBean entries held in refundResponse, which getListRefundListBean
 * returns and setListRefundListBean replaces.
 */
package lanralix.app.com.my.bean;

import java.io.Serializable;
import java.util.List;

public class RefundBean implements Serializable {

    private List<RefundListBean> refundResponse;

    public List<RefundListBean> getListRefundListBean() {
        return refundResponse;
    }

    public void setListRefundListBean(List<RefundListBean> listRefundListBean) {
        this.refundResponse = listRefundListBean;
    }
}
