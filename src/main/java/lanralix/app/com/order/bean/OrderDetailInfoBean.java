/*
 * Mutable holder for one charging order's detail: station and equipment, energy and time, fees and
 * totals, the parts of the payment, discounts, order state, and the operatorId and stationId pair.
 * Every field is a String with a plain getter and setter. No value is parsed, checked or derived
 * here, so totals and discounts stay exactly as received. chargeSeq, orderState, stationName,
 * startTime, operatorId and stationId have the same names as in OrderListBean.
 */
package lanralix.app.com.order.bean;

import java.io.Serializable;

public class OrderDetailInfoBean implements Serializable {

    private String stationName;
    /**
     * OrderListBean carries a field of the same name, so a list row and its detail can be matched
     * on chargeSeq.
     */
    private String chargeSeq;
    private String equipmentType;
    private String equipmentId;
    private String elect;
    private String chargingTime;
    private String startTime;
    /**
     * chargingFee and serviceMoney sit beside totalMoney, but nothing here adds them up or checks
     * totalMoney against them.
     */
    private String chargingFee;
    private String serviceMoney;
    private String totalMoney;
    /**
     * payMoney, accountPayMoney and otherPayMoneyStr are separate amounts; this class does not
     * check that the parts sum to payMoney.
     */
    private String payMoney;
    private String accountPayMoney;
    /**
     * Each field is null until set, so either of this pair can be null while the other has a
     * value.
     */
    private String otherPayWay;
    private String otherPayMoneyStr;
    /**
     * discountMoney, taxiDiscountMoney and operatorDiscountMoney are three separate amounts, and
     * discount below is a fourth field; nothing here combines them.
     */
    private String discountMoney;
    private String taxiDiscountMoney;
    private String operatorDiscountMoney;
    /**
     * orderState is a String, so compare it with equals, not ==.
     */
    private String orderState;
    private String discount;
    private String operatorId;
    /**
     * operatorId with stationId is the pair CouponSitesActivity sends to SiteDetailActivity to
     * open a station.
     */
    private String stationId;
    /**
     * balanceMoney is stored apart from the payment fields and is not updated by them.
     */
    private String balanceMoney;

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getChargeSeq() {
        return chargeSeq;
    }

    public void setChargeSeq(String chargeSeq) {
        this.chargeSeq = chargeSeq;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getElect() {
        return elect;
    }

    public void setElect(String elect) {
        this.elect = elect;
    }

    public String getChargingTime() {
        return chargingTime;
    }

    public void setChargingTime(String chargingTime) {
        this.chargingTime = chargingTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getAccountPayMoney() {
        return accountPayMoney;
    }

    public void setAccountPayMoney(String accountPayMoney) {
        this.accountPayMoney = accountPayMoney;
    }

    public String getOtherPayWay() {
        return otherPayWay;
    }

    public void setOtherPayWay(String otherPayWay) {
        this.otherPayWay = otherPayWay;
    }

    public String getOtherPayMoneyStr() {
        return otherPayMoneyStr;
    }

    public void setOtherPayMoneyStr(String otherPayMoneyStr) {
        this.otherPayMoneyStr = otherPayMoneyStr;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getTaxiDiscountMoney() {
        return taxiDiscountMoney;
    }

    public void setTaxiDiscountMoney(String taxiDiscountMoney) {
        this.taxiDiscountMoney = taxiDiscountMoney;
    }

    public String getOperatorDiscountMoney() {
        return operatorDiscountMoney;
    }

    public void setOperatorDiscountMoney(String operatorDiscountMoney) {
        this.operatorDiscountMoney = operatorDiscountMoney;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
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

    public String getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(String balanceMoney) {
        this.balanceMoney = balanceMoney;
    }
}
