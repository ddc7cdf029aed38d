/*
 * Serializable label pair of a code and a name; it has getters but no setters or constructor
 * arguments.
 */
package lanralix.app.com.home.bean;

import java.io.Serializable;

public class LablesBean implements Serializable {

    private String lableCode;
    private String lableName;

    public String getLableCode() {
        return lableCode;
    }

    public String getLableName() {
        return lableName;
    }
}
