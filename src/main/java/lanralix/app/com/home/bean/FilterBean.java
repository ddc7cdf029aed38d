/*
 * Serializable holder for one city choice: an int cityid, a display name and a selected flag, each
 * with a plain getter and setter.
 */
package lanralix.app.com.home.bean;

import java.io.Serializable;

public class FilterBean implements Serializable {

    private int cityid;
    private String cityname;
    /**
     * Starts false and changes only through setSelected.
     */
    private boolean selected;

    public int getCityid() {
        return cityid;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
