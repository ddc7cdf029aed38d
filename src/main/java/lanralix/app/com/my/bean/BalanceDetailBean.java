/*
 * Read-only record of one balance change: order type, amount and finish time, each a String with
 * no setter.
 */
package lanralix.app.com.my.bean;

import java.io.Serializable;

public class BalanceDetailBean implements Serializable {

    private String orderType;
    private String money;
    private String finishTime;

    public String getOrderType() {
        return orderType;
    }

    public String getMoney() {
        return money;
    }

    public String getFinishTime() {
        return finishTime;
    }
}
