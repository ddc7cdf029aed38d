/*
 * Extends BaseFeed with a list of TaxiCompanyBean entries in data, which stays null until
 * something assigns it.
 */
package lanralix.app.com.my.bean;

import business.com.lib_base.base.BaseFeed;

import java.util.List;

/**
 * @description 车企
 */

public class TaxiCompanyFeed extends BaseFeed {

    private List<TaxiCompanyBean> data;

    public List<TaxiCompanyBean> getData() {
        return data;
    }

    public void setData(List<TaxiCompanyBean> data) {
        this.data = data;
    }

}
