/*
 * Serializable record of an operator name, a hotline and five isNear* flags. The first two are
 * read-only here, while the five flags have setters as well as getters.
 */
package lanralix.app.com.home.bean;

import java.io.Serializable;

public class ServiceInfoBean implements Serializable {

    private String operatorName;
    private String hotline;
    /**
     * The flags are strings, not booleans, so readers must compare text values; the same five
     * names also appear as criteria in FilterParam.
     */
    private String isNearToilet;
    private String isNearRestaurant;
    private String isNearStore;
    private String isNearLounge;
    private String isNearCanopy;

    public String getOperatorName() {
        return operatorName;
    }

    public String getHotline() {
        return hotline;
    }

    public String getIsNearToilet() {
        return isNearToilet;
    }

    public void setIsNearToilet(String isNearToilet) {
        this.isNearToilet = isNearToilet;
    }

    public String getIsNearRestaurant() {
        return isNearRestaurant;
    }

    public void setIsNearRestaurant(String isNearRestaurant) {
        this.isNearRestaurant = isNearRestaurant;
    }

    public String getIsNearStore() {
        return isNearStore;
    }

    public void setIsNearStore(String isNearStore) {
        this.isNearStore = isNearStore;
    }

    public String getIsNearLounge() {
        return isNearLounge;
    }

    public void setIsNearLounge(String isNearLounge) {
        this.isNearLounge = isNearLounge;
    }

    public String getIsNearCanopy() {
        return isNearCanopy;
    }

    public void setIsNearCanopy(String isNearCanopy) {
        this.isNearCanopy = isNearCanopy;
    }
}
