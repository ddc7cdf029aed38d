/*
 * Serializable read-only pair of hour and times strings, one per element of SiteUseinfoFeed's
 * list.
 */
package lanralix.app.com.home.bean;

import java.io.Serializable;

public class SiteUseinfoBean implements Serializable {

    private String hour;
    private String times;

    public String getHour() {
        return hour;
    }

    public String getTimes() {
        return times;
    }
}
