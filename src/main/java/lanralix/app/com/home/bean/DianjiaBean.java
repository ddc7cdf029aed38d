/*
 * One price row for an equipment type and time slot, from startTime to endTime, with electricity
 * and service fees; every field is a string and has only a getter.
 */
package lanralix.app.com.home.bean;

import java.io.Serializable;

public class DianjiaBean implements Serializable {

    private String equipmentType;
    private String startTime;
    private String endTime;
    private String elecFee;
    private String servFee;

    public String getEquipmentType() {
        return equipmentType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getElecFee() {
        return elecFee;
    }

    public String getServFee() {
        return servFee;
    }
}
