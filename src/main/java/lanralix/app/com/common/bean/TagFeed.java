/*
 * Carries a list of TagBean as the data of a BaseFeed reply; getTagList in the common models emits
 * it.
 */
package lanralix.app.com.common.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

public class TagFeed extends BaseFeed {

    private List<TagBean> data;

    public List<TagBean> getData() {
        return data;
    }

    public void setData(List<TagBean> data) {
        this.data = data;
    }
}
