/*
 * Serializable activity entry with an id, title, summary, image and link strings, and start and
 * end times, all held as strings. Only id and title have setters. The times are text, so any date
 * comparison needs parsing with a known format first.
 */
package lanralix.app.com.huodong.bean;

import java.io.Serializable;

public class HuodongBean implements Serializable {

    private String id;
    private String title;
    private String summary;
    private String imageHref;
    private String href;
    private String activityStartTime;
    private String activityEndTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public String getImageHref() {
        return imageHref;
    }

    public String getHref() {
        return href;
    }

    public String getActivityStartTime() {
        return activityStartTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }
}
