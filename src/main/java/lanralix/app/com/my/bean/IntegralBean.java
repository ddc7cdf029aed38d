/*
 * Read-only record of one points entry: business type, points amount and creation time, each kept
 * as a String.
 */
package lanralix.app.com.my.bean;

import java.io.Serializable;

public class IntegralBean implements Serializable {

    private String businessType;
    private String integralNum;
    private String creTime;

    public String getBusinessType() {
        return businessType;
    }

    public String getIntegralNum() {
        return integralNum;
    }

    public String getCreTime() {
        return creTime;
    }
}
