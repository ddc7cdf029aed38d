/*
 * Holds one feedback entry: station, time, text, reply, image and tag strings, plus operator and
 * station ids. Only stationName, operatorId and stationId have setters, so those three can be
 * filled in after the entry exists; the rest are read-only.
 */
package lanralix.app.com.my.bean;

import java.io.Serializable;

public class FeedbackBean implements Serializable {

    private String stationName;
    private String creTime;
    private String content;
    private String response;
    /**
     * imgUrls and tagNames are single Strings, and this class does no splitting of them.
     */
    private String imgUrls;
    private String tagNames;
    private String operatorId;
    private String stationId;

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getCreTime() {
        return creTime;
    }

    public String getContent() {
        return content;
    }

    public String getResponse() {
        return response;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public String getTagNames() {
        return tagNames;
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
}
