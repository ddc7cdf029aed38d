package lanralix.app.com.map.bean;

import java.io.Serializable;
import java.util.List;
import lanralix.app.com.home.bean.DemonLablesBean;
import lanralix.app.com.home.bean.LablesBean;

/**
 * Summary of one station shown on the map screen, with prices, availability and labels alongside
 * its ids and coordinates. Every value is a string as received, so display code can show it as is
 * but must parse it for arithmetic. Several fields have only getters, so they are set only through
 * deserialization or reflection. The class is Serializable, so a summary can be put in an Intent.
 */
public class SiteInfoBean implements Serializable {

    private String stationName;
    private String distance;
    /**
     * totalPrice and discountTotalPrice are separate strings and nothing here relates them, so a
     * caller showing a discount must compare them itself.
     */
    private String totalPrice;
    private String discountTotalPrice;
    private String directAvaliable;
    private String alternatingAvaliable;
    private String parkFee;
    private String commentScore;
    private String operatorId;
    private String stationId;
    private String stationLat;
    private String stationLng;
    /**
     * The two label lists use different bean types, LablesBean and DemonLablesBean, and either
     * stays null unless the reply fills it.
     */
    private List<LablesBean> lstLablesBean;
    private List<DemonLablesBean> listDemonLablesBean;

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getDistance() {
        return distance;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getDiscountTotalPrice() {
        return discountTotalPrice;
    }

    public String getDirectAvaliable() {
        return directAvaliable;
    }

    public String getAlternatingAvaliable() {
        return alternatingAvaliable;
    }

    public String getParkFee() {
        return parkFee;
    }

    public String getCommentScore() {
        return commentScore;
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

    public List<LablesBean> getLstLablesBean() {
        return lstLablesBean;
    }

    public List<DemonLablesBean> getListDemonLablesBean() {
        return listDemonLablesBean;
    }
}
