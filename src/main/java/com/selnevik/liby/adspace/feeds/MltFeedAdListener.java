/*
 * Feed ad callbacks: the loaded ad through onFeedAdLoad, then its exposure, clicks and close, with
 * onError from BaseAdListener.
 */
package com.selnevik.liby.adspace.feeds;

import com.selnevik.liby.adspace.base.BaseAdListener;

public interface MltFeedAdListener extends BaseAdListener {
    void onFeedAdLoad(MltFeedAd ad);

    void onAdClicked();

    void onAdExposure();

    void onAdClosed();
}
