/*
 * Response wrapper adding a list of PileQueryBean entries; getData hands back the stored list
 * itself, not a copy.
 */
package lanralix.app.com.home.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

public class PileQueryFeed extends BaseFeed {

    private List<PileQueryBean> data;

    public List<PileQueryBean> getData() {
        return data;
    }

    public void setData(List<PileQueryBean> data) {
        this.data = data;
    }
}
