/*
 * Adds a CouponBean list to the BaseFeed reply; data holds null until it is set.
 */
package lanralix.app.com.my.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

public class CouponBeanFeed extends BaseFeed {

    private List<CouponBean> data;

    public List<CouponBean> getData() {
        return data;
    }

    public void setData(List<CouponBean> data) {
        this.data = data;
    }
}
