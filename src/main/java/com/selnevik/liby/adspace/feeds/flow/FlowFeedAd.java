/*
 * Adapts a flow feed implementation to the MltFeedAd interface by reading its view and config bean
 * on each call; interaction type is a fixed -1, and start and stop do nothing.
 */
package com.selnevik.liby.adspace.feeds.flow;

import android.view.View;

import com.selnevik.liby.adspace.feeds.MltFeedAd;
import com.selnevik.liby.config.bean.AdsCfgBean;

final class FlowFeedAd implements MltFeedAd {
    private FlowFeedAdImpl flowAd;

    public FlowFeedAd(FlowFeedAdImpl flowAd) {
        this.flowAd = flowAd;
    }

    @Override
    public View getAdView() {
        // The container is read live, so after the implementation is destroyed this returns null.
        return flowAd != null ? flowAd.getContainer() : null;
    }

    public AdsCfgBean.DataBean getAdBean() {
        return flowAd != null ? flowAd.getAdBean() : null;
    }

    @Override
    public int getInteractionType() {
        return -1;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
