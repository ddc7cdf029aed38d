/*
 * Fee details held as strings: the current fee time slot, electricity and service fees, their
 * discounted prices, and the parking fee. Only electricityFee and serviceFee have setters; the
 * time slot, both discount prices and the parking fee can only be read.
 */
package lanralix.app.com.home.bean;

import java.io.Serializable;

public class FeiyongInfoBean implements Serializable {

    private String curFeeTimeSlot;
    private String electricityFee;
    private String serviceFee;
    private String discountElecPrice;
    private String discountServPrice;
    private String parkFee;

    public String getCurFeeTimeSlot() {
        return curFeeTimeSlot;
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

    public String getDiscountElecPrice() {
        return discountElecPrice;
    }

    public String getDiscountServPrice() {
        return discountServPrice;
    }

    public String getParkFee() {
        return parkFee;
    }
}
