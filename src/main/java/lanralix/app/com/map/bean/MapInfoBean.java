package lanralix.app.com.map.bean;

import java.io.Serializable;

/**
 * One point on the map as the server sends it, with coordinates, aggregation and availability
 * counts all kept as strings, plus the station and operator ids that identify it. selected stays
 * false until set. Because it is Serializable, a point can be passed in an Intent or Bundle.
 */
public class MapInfoBean implements Serializable {

    private String id;
    /**
     * Latitude and longitude stay strings, so any caller placing a marker must parse them and
     * handle null or non-numeric values.
     */
    private String stationLat;
    private String stationLng;
    private String isAggregate;
    /**
     * totalStationQty has a getter but no setter, so only deserialization or reflection fills it.
     */
    private String totalStationQty;
    private String connectorAvaliable;
    private String operatorId;
    private String stationId;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getIsAggregate() {
        return isAggregate;
    }

    public void setIsAggregate(String isAggregate) {
        this.isAggregate = isAggregate;
    }

    public String getTotalStationQty() {
        return totalStationQty;
    }

    public String getConnectorAvaliable() {
        return connectorAvaliable;
    }

    public void setConnectorAvaliable(String connectorAvaliable) {
        this.connectorAvaliable = connectorAvaliable;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
