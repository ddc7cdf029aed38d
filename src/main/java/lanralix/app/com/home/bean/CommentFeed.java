/*
 * Carries a list of CommentsBean as the data of a BaseFeed reply; setData replaces the list rather
 * than merging into it.
 */
package lanralix.app.com.home.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

public class CommentFeed extends BaseFeed {

    private List<CommentsBean> data;

    public List<CommentsBean> getData() {
        return data;
    }

    public void setData(List<CommentsBean> data) {
        this.data = data;
    }
}
