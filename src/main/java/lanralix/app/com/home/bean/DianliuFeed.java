/*
 * Carries connector rows; SiteDetailActivity spots this type in succeed and toasts when the list
 * is null or empty.
 */
package lanralix.app.com.home.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

public class DianliuFeed extends BaseFeed {

    private List<DianliuBean> data;

    public List<DianliuBean> getData() {
        return data;
    }

    public void setData(List<DianliuBean> data) {
        this.data = data;
    }
}
