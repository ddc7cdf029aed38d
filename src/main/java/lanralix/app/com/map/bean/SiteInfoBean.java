package lanralix.app.com.map.bean;

import java.io.Serializable;
import java.util.List;
import lanralix.app.com.home.bean.DemonLablesBean;
import lanralix.app.com.home.bean.LablesBean;

public class SiteInfoBean implements Serializable {

    private String stationName;
    private String distance;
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

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getDiscountTotalPrice() {
        return discountTotalPrice;
    }

    public void setDiscountTotalPrice(String discountTotalPrice) {
        this.discountTotalPrice = discountTotalPrice;
    }

    public String getDirectAvaliable() {
        return directAvaliable;
    }

    public void setDirectAvaliable(String directAvaliable) {
        this.directAvaliable = directAvaliable;
    }

    public String getAlternatingAvaliable() {
        return alternatingAvaliable;
    }

    public void setAlternatingAvaliable(String alternatingAvaliable) {
        this.alternatingAvaliable = alternatingAvaliable;
    }

    public String getParkFee() {
        return parkFee;
    }

    public void setParkFee(String parkFee) {
        this.parkFee = parkFee;
    }

    public String getCommentScore() {
        return commentScore;
    }

    public void setCommentScore(String commentScore) {
        this.commentScore = commentScore;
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

    public void setLstLablesBean(List<LablesBean> lstLablesBean) {
        this.lstLablesBean = lstLablesBean;
    }

    public List<DemonLablesBean> getListDemonLablesBean() {
        return listDemonLablesBean;
    }

    public void setListDemonLablesBean(List<DemonLablesBean> listDemonLablesBean) {
        this.listDemonLablesBean = listDemonLablesBean;
    }
}
