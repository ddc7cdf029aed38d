/*
 * Adds an OrderListBean list to the BaseFeed reply; data holds null until it is set.
 */
package lanralix.app.com.order.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

public class OrderListFeed extends BaseFeed {

    private List<OrderListBean> data;

    public List<OrderListBean> getData() {
        return data;
    }

    public void setData(List<OrderListBean> data) {
        this.data = data;
    }
}
