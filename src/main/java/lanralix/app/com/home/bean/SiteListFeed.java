/*
 * Response wrapper whose data is a list of SiteInfoBean from the map package;
 * SiteCollectFragment.addData treats a null list as empty.
 */
package lanralix.app.com.home.bean;

import business.com.lib_base.base.BaseFeed;
import lanralix.app.com.map.bean.SiteInfoBean;

import java.util.List;

public class SiteListFeed extends BaseFeed {

    private List<SiteInfoBean> data;

    public List<SiteInfoBean> getData() {
        return data;
    }

    public void setData(List<SiteInfoBean> data) {
        this.data = data;
    }
}
