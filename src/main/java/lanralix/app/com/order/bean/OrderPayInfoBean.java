/*
 * Holds the figures for paying one charging order: amount, energy, station and connector, order
 * number, energy and service fees, order state and the balance deduction. Each field is a String
 * that starts null, with no parsing or arithmetic. Any relation between money, chargingFee,
 * serviceMoney and balanceMoney is left to callers. Because it is Serializable, the whole object
 * can be passed along through Java serialization.
 */
package lanralix.app.com.order.bean;

import java.io.Serializable;

public class OrderPayInfoBean implements Serializable {

    private String money;           //订单金额
    private String elect;           //充电量(度)
    private String stationName;     //站点名字
    private String connectorId;     //枪口号
    private String chargeSeq;       //充电订单号
    private String chargingFee;     //充电费用（电费)
    private String serviceMoney;    //服务费用
    /**
     * Stored as text like the other fields, so codes must be compared as strings, not as numbers.
     */
    private String orderState;      // 订单状态   10 创建    40  待支付  50 已支付  30 停止充电
    /**
     * Kept beside money and never subtracted from it in this class.
     */
    private String balanceMoney;    //余额抵扣

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getConnectorId() {
        return connectorId;
    }

    public void setConnectorId(String connectorId) {
        this.connectorId = connectorId;
    }

    public String getElect() {
        return elect;
    }

    public void setElect(String elect) {
        this.elect = elect;
    }

    public String getChargeSeq() {
        return chargeSeq;
    }

    public void setChargeSeq(String chargeSeq) {
        this.chargeSeq = chargeSeq;
    }

    public String getChargingFee() {
        return chargingFee;
    }

    public void setChargingFee(String chargingFee) {
        this.chargingFee = chargingFee;
    }

    public String getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(String serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(String balanceMoney) {
        this.balanceMoney = balanceMoney;
    }
}
