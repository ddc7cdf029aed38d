/*
 * Extends BaseFeed with one NightSubmitRegisterInfoBean held in info, which getInfo returns and
 * setUser replaces.
 */
package lanralix.app.com.my.bean;

import business.com.lib_base.base.BaseFeed;

public class NightSubmitRegisterInfoFeed extends BaseFeed {
    private NightSubmitRegisterInfoBean info;

    public NightSubmitRegisterInfoBean getInfo() {
        return info;
    }

    public void setUser(NightSubmitRegisterInfoBean info) {
        this.info = info;
    }
}
