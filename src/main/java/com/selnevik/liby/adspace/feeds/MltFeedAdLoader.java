/*
 * Feed loader that builds only own-channel ads. For the chosen config entry it makes a
 * FlowFeedAdImpl with the caller's size and listener.
 */
package com.selnevik.liby.adspace.feeds;

import android.app.Activity;

import com.selnevik.liby.adspace.base.AdInstance;
import com.selnevik.liby.adspace.base.BaseAdLoader;
import com.selnevik.liby.adspace.base.SelneVikSize;
import com.selnevik.liby.adspace.feeds.flow.FlowFeedAdImpl;
import com.selnevik.liby.config.AdsCfgManager;
import com.selnevik.liby.config.bean.AdsCfgBean;

/**
 * 信息流广告加载器（自有渠道）
 */
public final class MltFeedAdLoader extends BaseAdLoader<MltFeedAdListener> {
    private final SelneVikSize size;

    public MltFeedAdLoader(int sid, Activity activity, SelneVikSize size, MltFeedAdListener listener) {
        super(sid, activity, listener);
        this.size = size;
    }

    @Override
    protected AdsCfgManager.MLT_ADSSPACE getAdSpace() {
        return AdsCfgManager.MLT_ADSSPACE.FEEDS;
    }

    @Override
    protected AdInstance createAd(AdsCfgBean.DataBean adBean) {
        // A missing entry or any adv other than 100030 gives null, which BaseAdLoader.loadAd turns
        // into onError(-1, ...) on the listener.
        if (adBean == null || adBean.getAdv() != 100030) {
            return null;
        }
        return new FlowFeedAdImpl(adBean, this, activity, getListener(), size);
    }
}
