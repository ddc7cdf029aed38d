/*
 * Mutable holder for one connector's charge details: station name, connector id and status,
 * electricity and service fees, current fee time slot, operator id and a taxi-driver check
 * message. OrderPresenter sends the charge-info reply to the view's addData as a Feed of this
 * type, including replies with code "-2001".
 */
package lanralix.app.com.order.bean;

import java.io.Serializable;

public class ChargeInfoBean implements Serializable {

    private String stationName;
    private String connectorId;
    /**
     * connectorStatus is a String, so compare it with equals rather than as a number.
     */
    private String connectorStatus;
    /**
     * The fees are Strings; this class neither parses nor totals them.
     */
    private String electricityFee;
    private String serviceFee;
    /**
     * curFeeTimeSlot is kept exactly as given, with no parsing.
     */
    private String curFeeTimeSlot;
    private String operatorId;
    private String taxiDriverCheckMsg;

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

    public String getConnectorStatus() {
        return connectorStatus;
    }

    public void setConnectorStatus(String connectorStatus) {
        this.connectorStatus = connectorStatus;
    }

    public String getElectricityFee() {
        return electricityFee;
    }

    public void setElectricityFee(String electricityFee) {
        this.electricityFee = electricityFee;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getCurFeeTimeSlot() {
        return curFeeTimeSlot;
    }

    public void setCurFeeTimeSlot(String curFeeTimeSlot) {
        this.curFeeTimeSlot = curFeeTimeSlot;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String gettaxiDriverCheckMsg() {
        return taxiDriverCheckMsg;
    }

    public void setTaxiDriverCheckMsg(String taxiDriverCheckMsg) {
        this.taxiDriverCheckMsg = taxiDriverCheckMsg;
    }
}
