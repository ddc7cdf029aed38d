/*
 * Holds one snapshot of a charging session as strings: order number, fees, duration, energy,
 * electrical readings, soc, order state and an equipment id. Every field starts null and changes
 * only through its setter. Nothing here parses, checks or computes a value, so callers must
 * convert the numbers and handle null themselves. Because it is Serializable, the whole snapshot
 * can be passed along through Java serialization.
 */
package lanralix.app.com.order.bean;

import java.io.Serializable;

public class ChargeingInfoBean implements Serializable {

    private String chargeSeq;       //充电订单号
    private String chargingFee;     //充电费用（电费)
    /**
     * The note says sumFee includes chargingFee and serviceMoney, but nothing here adds them or
     * checks that sum.
     */
    private String sumFee;          //总费用，包含充电费用和服务费
    private String serviceMoney;    //服务费用
    /**
     * The units in these notes, minutes, 度, A, v and %, describe the text values; nothing converts
     * them.
     */
    private String chargingTime;    //充电时长(分钟)
    private String elect;           //充电量(度)
    private String current;         //当前电流(A)
    private String power;           //功率
    private String voltage;         //当前电压(v)
    private String soc;             //当前soc(%)
    /**
     * Kept as text, so a comparison with a code must use equals on strings, as OrderListAdapter
     * does with its own beans.
     */
    private String orderState;      // 订单状态   10 创建    40  待支付  50 已支付  30 停止充电
    private String equipmentId;

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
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

    public String getSumFee() {
        return sumFee;
    }

    public void setSumFee(String sumFee) {
        this.sumFee = sumFee;
    }

    public String getServiceMoney() {
        return serviceMoney;
    }

    public void setServiceMoney(String serviceMoney) {
        this.serviceMoney = serviceMoney;
    }

    public String getChargingTime() {
        return chargingTime;
    }

    public void setChargingTime(String chargingTime) {
        this.chargingTime = chargingTime;
    }

    public String getElect() {
        return elect;
    }

    public void setElect(String elect) {
        this.elect = elect;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getSoc() {
        return soc;
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }
}
