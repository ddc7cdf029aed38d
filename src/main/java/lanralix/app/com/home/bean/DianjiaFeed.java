/*
 * Carries a list of DianjiaBean price rows as the data of a BaseFeed reply.
 */
package lanralix.app.com.home.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

public class DianjiaFeed extends BaseFeed {

    private List<DianjiaBean> data;

    public List<DianjiaBean> getData() {
        return data;
    }

    public void setData(List<DianjiaBean> data) {
        this.data = data;
    }
}
