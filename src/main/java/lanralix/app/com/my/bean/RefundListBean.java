/*
 * Read-only refund record: amount, message and time, each a String with a getter and no setter.
 */
package lanralix.app.com.my.bean;

import java.io.Serializable;

public class RefundListBean implements Serializable {

    private String refund;
    private String refundMsg;
    private String refundTime;

    public String getRefund() {
        return refund;
    }

    public String getRefundMsg() {
        return refundMsg;
    }

    public String getRefundTime() {
        return refundTime;
    }
}
