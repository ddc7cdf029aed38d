/*
 * Turns flow ad SDK events into MltFeedAdListener calls for one FlowFeedAdImpl, skipping each call
 * when no listener was given.
 */
package com.selnevik.liby.adspace.feeds.flow;

import com.selnevik.common.utils.LogUtils;
import com.selnevik.liby.adlib.listener.FlowInfoAdListener;
import com.selnevik.liby.adspace.feeds.MltFeedAdListener;

final class FlowFeedAdCallback implements FlowInfoAdListener {
    private final FlowFeedAdImpl flowAd;
    private final MltFeedAdListener listener;


    public FlowFeedAdCallback(FlowFeedAdImpl flowAd, MltFeedAdListener listener) {
        this.flowAd = flowAd;
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdFailed() {
        // The listener method takes no arguments, so the failure is logged and reported with a
        // fixed code and message rather than any detail.
        LogUtils.d("mlttag", "self feeds render error : onAdFailed");
        if (listener != null) {
            listener.onError(10011, "100030:10011");
        }
    }

    @Override
    public void onAdExposure() {
        if (listener != null) {
            listener.onAdExposure();
        }
    }

    @Override
    public void onAdLoad() {
        if (listener != null) {
            // Each load event wraps the same implementation in a new FlowFeedAd, so repeated loads
            // hand the app distinct wrappers over one container.
            listener.onFeedAdLoad(new FlowFeedAd(flowAd));
        }
    }

    @Override
    public void onAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
