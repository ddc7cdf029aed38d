/*
 * Holds one tag: id, name and number are strings with getters only, while position and selected
 * can be set, so a list can record where a tag sits and whether it is picked.
 */
package lanralix.app.com.common.bean;

import java.io.Serializable;

public class TagBean implements Serializable {

    private String tagId;
    private String tagName;
    private String tagNum;
    private int position;
    private boolean selected;

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTagNum() {
        return tagNum;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
