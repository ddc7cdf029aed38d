/*
 * Adds a FeedbackBean list to the BaseFeed reply; data holds null until it is set.
 */
package lanralix.app.com.my.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

public class FeedbackFeed extends BaseFeed {

    private List<FeedbackBean> data;

    public List<FeedbackBean> getData() {
        return data;
    }

    public void setData(List<FeedbackBean> data) {
        this.data = data;
    }
}
