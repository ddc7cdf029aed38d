/*
 * Mutable holder for one row of the order list. It keeps the charge sequence, state, comment flag,
 * station, paid amount, total energy, start time, and the operatorId and stationId pair, all as
 * Strings with getters and setters.
 */
package lanralix.app.com.order.bean;

import java.io.Serializable;

public class OrderListBean implements Serializable {

    /**
     * OrderDetailInfoBean carries chargeSeq under the same name.
     */
    private String chargeSeq;
    private String orderState;
    /**
     * isComment is a String, not a boolean, so test it by comparing text.
     */
    private String isComment;
    private String stationName;
    /**
     * paidMoney and totalElect are named differently from OrderDetailInfoBean's payMoney and
     * elect; nothing here maps one to the other.
     */
    private String paidMoney;
    private String totalElect;
    private String startTime;
    private String operatorId;
    private String stationId;

    public String getChargeSeq() {
        return chargeSeq;
    }

    public void setChargeSeq(String chargeSeq) {
        this.chargeSeq = chargeSeq;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getIsComment() {
        return isComment;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getPaidMoney() {
        return paidMoney;
    }

    public void setPaidMoney(String paidMoney) {
        this.paidMoney = paidMoney;
    }

    public String getTotalElect() {
        return totalElect;
    }

    public void setTotalElect(String totalElect) {
        this.totalElect = totalElect;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }
}
