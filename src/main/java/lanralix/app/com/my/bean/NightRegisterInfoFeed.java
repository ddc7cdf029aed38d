/*
 * Extends BaseFeed with one NightRegisterInfoBean in info, which getInfo reads and setUser
 * replaces.
 */
package lanralix.app.com.my.bean;

import business.com.lib_base.base.BaseFeed;

public class NightRegisterInfoFeed extends BaseFeed {
    private NightRegisterInfoBean info;

    public NightRegisterInfoBean getInfo() {
        return info;
    }

    public void setUser(NightRegisterInfoBean info) {
        this.info = info;
    }
}
