/*
 * Runs one flow feed ad. The constructor builds a FrameLayout and a FlowInfoAd bound to that
 * container, the slot id and a callback that reports to the app listener. Load starts the SDK
 * request, and onDestroy empties and detaches the container.
 */
package com.selnevik.liby.adspace.feeds.flow;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selnevik.liby.adlib.ad.FlowInfoAd;
import com.selnevik.liby.adspace.base.AdLoader;
import com.selnevik.liby.adspace.base.SelneVikSize;
import com.selnevik.liby.adspace.feeds.FeedAdBase;
import com.selnevik.liby.adspace.feeds.MltFeedAdListener;
import com.selnevik.liby.config.bean.AdsCfgBean;

public class FlowFeedAdImpl extends FeedAdBase {
    private volatile ViewGroup container;
    private volatile FlowInfoAd flowAd;

    public FlowFeedAdImpl(AdsCfgBean.DataBean adBean, AdLoader loader, Activity activity, MltFeedAdListener originalAdListener, SelneVikSize adSize) {
        super(adBean, loader, activity, originalAdListener);
        container = new FrameLayout(activity);
        // The callback receives this instance, so a successful load can hand the app a FlowFeedAd
        // that reads this container.
        flowAd = new FlowInfoAd(activity, container, adBean.getSlid(), new FlowFeedAdCallback(this, originalAdListener));
    }

    @Override
    protected void load() {
        flowAd.load();
    }

    @Override
    protected void onDestroy() {
        if (container != null) {
            container.removeAllViews();
            if (container.getParent() instanceof ViewGroup) {
                ((ViewGroup) container.getParent()).removeView(container);
            }
        }
        // Nulling the container makes getContainer, and so FlowFeedAd.getAdView, return null after
        // destroy.
        container = null;
    }

    final ViewGroup getContainer() {
        return container;
    }
}
