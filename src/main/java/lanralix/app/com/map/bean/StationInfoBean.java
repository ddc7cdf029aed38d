package lanralix.app.com.map.bean;

import java.io.Serializable;

/**
 * One station search result, with its name, address, coordinates and ids as strings. Its int type
 * is read by MapSiteAdapter to decide whether to show the station tag.
 */
public class StationInfoBean implements Serializable {

    private String stationName;
    private String address;
    private String stationLat;
    private String stationLng;
    private String operatorId;
    private String stationId;
    /**
     * type is 0 until set, and MapSiteAdapter shows the tag only for 0.
     */
    private int type;

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStationLat() {
        return stationLat;
    }

    public void setStationLat(String stationLat) {
        this.stationLat = stationLat;
    }

    public String getStationLng() {
        return stationLng;
    }

    public void setStationLng(String stationLng) {
        this.stationLng = stationLng;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    /**
     * The getter is spelled getstationId while the setter is setStationId, so callers must use
     * this exact name.
     */
    public String getstationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
