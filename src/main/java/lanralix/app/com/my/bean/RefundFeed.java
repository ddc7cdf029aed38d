/*
 * Extends BaseFeed with a single RefundBean in data, which in turn holds the refund list.
 */
package lanralix.app.com.my.bean;

import business.com.lib_base.base.BaseFeed;

public class RefundFeed extends BaseFeed {

    private RefundBean data;

    public RefundBean getData() {
        return data;
    }

    public void setData(RefundBean data) {
        this.data = data;
    }

}
