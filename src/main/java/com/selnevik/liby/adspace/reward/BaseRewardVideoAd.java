/*
 * Base class that every reward-video ad variant extends. It fixes the ad space to REWARD and keeps
 * the listener and the optional reward option, which subclasses read when loading and showing.
 */
package com.selnevik.liby.adspace.reward;

import android.app.Activity;

import com.selnevik.liby.adspace.base.AdHolder;
import com.selnevik.liby.adspace.base.BaseAd;
import com.selnevik.liby.config.AdsCfgManager;
import com.selnevik.liby.config.bean.AdsCfgBean;

/**
 * Common base class for reward-video ad implementations.
 * <p>Holds the listener and the reward configuration.
 */
public abstract class BaseRewardVideoAd extends BaseAd {

    /**
     * Shared by all instances, so getAdSpace returns the same REWARD constant whatever the
     * configuration bean holds.
     */
    private static final AdsCfgManager.MLT_ADSSPACE adSpace = AdsCfgManager.MLT_ADSSPACE.REWARD;

    protected final MltRewardVideoAdListener listener;
    protected final MltRewardOption rewardOption;

    public BaseRewardVideoAd(AdsCfgBean.DataBean adBean, AdHolder adHolder,
            Activity activity, MltRewardVideoAdListener listener) {
        // Delegates with a null reward option, so an ad built this way returns null from
        // getRewardOption.
        this(adBean, adHolder, activity, listener, null);
    }

    public BaseRewardVideoAd(AdsCfgBean.DataBean adBean, AdHolder adHolder,
            Activity activity, MltRewardVideoAdListener listener,
            MltRewardOption rewardOption) {
        super(adBean, adHolder, activity);
        this.listener = listener;
        this.rewardOption = rewardOption;
    }

    /**
     * Final, so no subclass can report a different ad space.
     */
    @Override
    public final AdsCfgManager.MLT_ADSSPACE getAdSpace() {
        return adSpace;
    }

    public final MltRewardOption getRewardOption() {
        return rewardOption;
    }
}
