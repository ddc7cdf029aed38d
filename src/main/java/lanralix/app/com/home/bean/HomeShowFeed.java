/*
 * Response wrapper that adds one HomeShowBean payload, read through getData, to what BaseFeed
 * carries.
 */
package lanralix.app.com.home.bean;

import business.com.lib_base.base.BaseFeed;

public class HomeShowFeed extends BaseFeed {

    private HomeShowBean data;

    public HomeShowBean getData() {
        return data;
    }

    public void setData(HomeShowBean data) {
        this.data = data;
    }
}
