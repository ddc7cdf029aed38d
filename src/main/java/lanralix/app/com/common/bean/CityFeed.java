/*
 * City list response: the BaseFeed status plus a list of CityBean entries in data.
 */
package lanralix.app.com.common.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

public class CityFeed extends BaseFeed {

    private List<CityBean> data;

    public List<CityBean> getData() {
        return data;
    }

    public void setData(List<CityBean> data) {
        this.data = data;
    }
}
