/*
 * City entry from a city list response. Its id and name are read-only, and a public selection flag
 * can be set by a list screen.
 */
package lanralix.app.com.common.bean;

import java.io.Serializable;

public class CityBean implements Serializable {

    private String areaId;
    private String areaName;
    /**
     * This field is public and also has a setter, so it can be changed either way.
     */
    public boolean isSelected;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
