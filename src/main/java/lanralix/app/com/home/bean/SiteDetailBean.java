/*
 * Serializable station detail: name, address, coordinates, comment score, two flags, distance, and
 * available and total counts for direct and alternating points, all held as strings. Name,
 * address, coordinates and collectFlag have setters; the rest are read-only, so collectFlag is the
 * only flag that can be changed once an instance is loaded.
 */
package lanralix.app.com.home.bean;

import java.io.Serializable;

/**
 * station/preview reply, shown by SiteDetailActivity.
 */
public class SiteDetailBean implements Serializable {

    private String stationName;
    private String address;
    /**
     * Coordinates are strings; parse them before any numeric use, and expect parsing to throw on
     * null or blank values.
     */
    private String stationLat;
    private String stationLng;
    private String commentScore;
    private String commentableFlag;   //"1" 可评论
    private String collectFlag;       //"1" 已收藏
    private String distance;
    /**
     * The counts are strings too, so arithmetic such as available out of total needs parsing
     * first.
     */
    private String directAvaliable;
    private String directTotal;
    private String alternatingAvaliable;
    private String alternatingTotal;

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

    public String getCommentScore() {
        return commentScore;
    }

    public String getCommentableFlag() {
        return commentableFlag;
    }

    public String getCollectFlag() {
        return collectFlag;
    }

    public void setCollectFlag(String collectFlag) {
        this.collectFlag = collectFlag;
    }

    public String getDistance() {
        return distance;
    }

    public String getDirectAvaliable() {
        return directAvaliable;
    }

    public String getDirectTotal() {
        return directTotal;
    }

    public String getAlternatingAvaliable() {
        return alternatingAvaliable;
    }

    public String getAlternatingTotal() {
        return alternatingTotal;
    }
}
