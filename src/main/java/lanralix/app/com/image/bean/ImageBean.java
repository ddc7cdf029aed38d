/*
 * Serializable image entry; LargerImageAdapter reads only imgUrl from each one to build its page.
 * groupId and low have setters but no getters here, while id, count, imgUrl and type have both.
 */
package lanralix.app.com.image.bean;

import java.io.Serializable;

public class ImageBean implements Serializable {

    private int groupId;
    private int id;
    private int low;
    private int count;
    private String imgUrl;
    private String type;

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLow(int low) {
        this.low = low;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
