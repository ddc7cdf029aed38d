/*
 * Serializable station summary holding a name, two prices and a comment score, all as strings,
 * plus two label lists. Only stationName has a setter.
 */
package lanralix.app.com.home.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendSiteBean implements Serializable {

    private String stationName;
    private String totalPrice;
    private String discountTotalPrice;
    private String commentScore;
    /**
     * Either list may be null; the getters return them as stored, without copying.
     */
    private List<LablesBean> lstLablesBean;
    /**
     * DemonLablesBean is used without an import, so it must belong to this same package.
     */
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

    public String getDiscountTotalPrice() {
        return discountTotalPrice;
    }

    public String getCommentScore() {
        return commentScore;
    }

    public List<LablesBean> getLstLablesBean() {
        return lstLablesBean;
    }

    public List<DemonLablesBean> getListDemonLablesBean() {
        return listDemonLablesBean;
    }
}
