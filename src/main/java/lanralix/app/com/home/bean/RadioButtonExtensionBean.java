/*
 * Serializable option entry with an int id, type and name strings, and a selected flag. All four
 * fields have a getter and a setter, so one list of these can carry both the options and which one
 * is currently chosen.
 */
package lanralix.app.com.home.bean;

import java.io.Serializable;

public class RadioButtonExtensionBean implements Serializable {

    private int id;
    private String type;
    private String name;
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
