/*
 * Wraps a list of OperatorBean as the data part of a response, next to whatever BaseFeed holds;
 * data stays null until set.
 */
package lanralix.app.com.order.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

public class OperatorFeed extends BaseFeed {

    private List<OperatorBean> data;

    public List<OperatorBean> getData() {
        return data;
    }

    public void setData(List<OperatorBean> data) {
        this.data = data;
    }
}
