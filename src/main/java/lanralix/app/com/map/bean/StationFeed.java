package lanralix.app.com.map.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

/**
 * Reply for the station search: the BaseFeed status plus the matching stations and places in data.
 */
public class StationFeed extends BaseFeed {

    private List<StationInfoBean> data;

    public List<StationInfoBean> getData() {
        return data;
    }

    public void setData(List<StationInfoBean> data) {
        this.data = data;
    }
}
