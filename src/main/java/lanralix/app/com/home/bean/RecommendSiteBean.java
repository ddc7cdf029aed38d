package lanralix.app.com.home.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendSiteBean implements Serializable {

    private String stationName;
    private String totalPrice;
    private String discountTotalPrice;
    private String commentScore;
    private List<LablesBean> lstLablesBean;
    private List<DemonLablesBean> listDemonLablesBean;

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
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

    public String getCommentScore() {
        return commentScore;
    }

    public void setCommentScore(String commentScore) {
        this.commentScore = commentScore;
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
