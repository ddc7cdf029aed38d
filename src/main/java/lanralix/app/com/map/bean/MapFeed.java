package lanralix.app.com.map.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

/**
 * Reply for the map points request: the BaseFeed status plus the list of points in data.
 */
public class MapFeed extends BaseFeed {

    private List<MapInfoBean> data;

    public List<MapInfoBean> getData() {
        return data;
    }

    public void setData(List<MapInfoBean> data) {
        this.data = data;
    }
}
