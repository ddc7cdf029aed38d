/*
 * Response type that extends BaseFeed with a list of BalanceDetailBean entries held in data.
 */
package lanralix.app.com.my.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

/**
 * @description 余额明细
 */

public class BalanceDetailFeed extends BaseFeed {

    private List<BalanceDetailBean> data;

    public List<BalanceDetailBean> getData() {
        return data;
    }

    public void setData(List<BalanceDetailBean> data) {
        this.data = data;
    }

}
