package lanralix.app.com.home.bean;

import java.io.Serializable;

public class DemonLablesBean implements Serializable {

    private String lableCode;
    private String lableName;

    public String getLableCode() {
        return lableCode;
    }

    public void setLableCode(String lableCode) {
        this.lableCode = lableCode;
    }

    public String getLableName() {
        return lableName;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }
}
