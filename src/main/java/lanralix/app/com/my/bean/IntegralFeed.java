/*
 * Adds an IntegralBean list to the BaseFeed reply; data holds null until it is set.
 */
package lanralix.app.com.my.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

public class IntegralFeed extends BaseFeed {

    private List<IntegralBean> data;

    public List<IntegralBean> getData() {
        return data;
    }

    public void setData(List<IntegralBean> data) {
        this.data = data;
    }
}
