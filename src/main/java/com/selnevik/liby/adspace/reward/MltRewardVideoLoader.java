/*
 * Builds the reward-video ad for one configuration entry. createAd wraps the app's listener in a
 * RewardVideoListenerProxy and registers that proxy as the loader's original listener. It then
 * picks the provider class by the entry's advertiser code and passes the same proxy and reward
 * option to each.
 */
package com.selnevik.liby.adspace.reward;

import android.app.Activity;

import com.selnevik.liby.adspace.base.AdInstance;
import com.selnevik.liby.adspace.base.BaseAdLoader;
import com.selnevik.liby.adspace.reward.providerone.ProviderOneRewardAd;
import com.selnevik.liby.adspace.reward.providerthree.ProviderThreeRewardAd;
import com.selnevik.liby.adspace.reward.providertwo.ProviderTwoRewardAd;
import com.selnevik.liby.adspace.reward.self.SelfRewardAd;
import com.selnevik.liby.config.AdsCfgManager;
import com.selnevik.liby.config.bean.AdsCfgBean;

/**
 * Factory / loader for reward-video ads.
 */
public final class MltRewardVideoLoader extends BaseAdLoader<MltRewardVideoAdListener> {

    private MltRewardOption rewardOption;

    public MltRewardVideoLoader(int id, Activity activity,
            MltRewardVideoAdListener listener, MltRewardOption rewardOption) {
        super(id, activity, listener);
        this.rewardOption = rewardOption;
    }

    @Override
    protected AdsCfgManager.MLT_ADSSPACE getAdSpace() {
        return AdsCfgManager.MLT_ADSSPACE.REWARD;
    }

    @Override
    protected AdInstance createAd(AdsCfgBean.DataBean adBean) {
        if (adBean == null) {
            return null;
        }

        // A fresh proxy is made for each entry, so the first-show and reward state it tracks
        // belongs to one ad, not to the loader.
        RewardVideoListenerProxy proxy = new RewardVideoListenerProxy(getAdSpace(),
                this, adBean, getListener());
        setOriginalAdListener(proxy);

        // Example: an entry whose getAdv() returns 100030 yields a SelfRewardAd.
        switch (adBean.getAdv()) {
            case 100010:
                return new ProviderOneRewardAd(adBean, this, activity, proxy, rewardOption);
            case 100080:
                return new ProviderTwoRewardAd(adBean, this, activity, proxy, rewardOption);
            case 100110:
                return new ProviderThreeRewardAd(adBean, this, activity, proxy, rewardOption);
            case 100030:
                return new SelfRewardAd(adBean, this, activity, proxy, rewardOption);
            // An unlisted code yields null, as a null bean does, but by this point the proxy has
            // already been set as the original listener.
            default:
                return null;
        }
    }
}
