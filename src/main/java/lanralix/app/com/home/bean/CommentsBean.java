/*
 * One comment: author name, avatar url, date, text, score and images, all strings with getters
 * only, plus station name, operatorId and stationId, which also have setters.
 */
package lanralix.app.com.home.bean;

import java.io.Serializable;

public class CommentsBean implements Serializable {

    private String userName;
    private String avatarUrl;
    private String commentDate;
    private String content;
    /**
     * The score is kept as text, so any reader that needs a number has to parse it.
     */
    private String score;
    /**
     * All images arrive in this one string rather than in a list.
     */
    private String commentImgs;
    private String stationName;
    private String operatorId;
    private String stationId;

    public String getUserName() {
        return userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public String getContent() {
        return content;
    }

    public String getScore() {
        return score;
    }

    public String getCommentImgs() {
        return commentImgs;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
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
