/*
 * Bridges one Csj splash request to the library listener. onSplashAdLoad registers this object for
 * interaction events and builds the CsjSplashAd, after which clicks, shows, skips and time-over
 * events arrive here too. Error messages get an "100010:" prefix in front of the SDK code.
 */
package com.selnevik.liby.adspace.splash.csj;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.selnevik.common.utils.LogUtils;
import com.selnevik.liby.adspace.base.SelneVikListener;
import com.selnevik.liby.adspace.base.MltErrorCode;
import com.selnevik.liby.adspace.base.MltNativeAd;
import com.selnevik.liby.adspace.support.AdDownloadListener;

/**
 * Receives both the load result and the interaction callbacks of one splash request and forwards
 * them to the SelneVikListener. With a null listener, only logging happens.
 */
final class CsjSplashListener implements TTAdNative.SplashAdListener, TTSplashAd.AdInteractionListener {
    private CsjSplashAdLoader loader;
    private SelneVikListener listener;
    private MltNativeAd nativeAd;

    public CsjSplashListener(CsjSplashAdLoader loader, SelneVikListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void onError(int i, String s) {
        LogUtils.d("mlttag", "csj sp error : "+i+", "+s);
        if (listener!=null) {
            // An SDK code of 5 gives the message "100010:5", with 5 as the numeric code.
            String errorf = "100010:"+i;
            listener.onError(i, errorf);
        }
    }

    @Override
    public void onTimeout() {
        LogUtils.d("mlttag", "csj sp error : time out" );
        if (listener!=null) {
            // Timeouts carry no SDK code, so the fixed code 10010 and its MltErrorCode text are
            // sent.
            listener.onError(10010, MltErrorCode.getMessage(10010));
        }
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
        LogUtils.d("mlttag", "csj sp onSplashAdLoad" );
        if (listener!=null) {
            // Registration happens only when a listener is present. With a null listener, the
            // loaded ad gets no interaction listener and no CsjSplashAd, so its view is never
            // placed.
            ttSplashAd.setSplashInteractionListener(this);
            //设置下载监听
            if (ttSplashAd.getInteractionType() == 4) {
                // The download listener is set only when getInteractionType() returns 4, and it
                // takes the controller's sid, the ad space and the config entry from the loader.
                ttSplashAd.setDownloadListener(new AdDownloadListener(loader.getController().getSid(), loader.getAdSpace(), loader.getAdBean()));
            }
            CsjSplashAd ad = new CsjSplashAd(loader, ttSplashAd);
            nativeAd = ad;
            listener.onLoaded(ad);
        }
    }

    @Override
    public void onAdClicked(View view, int i) {
        LogUtils.d("mlttag", "csj sp onAdClicked" );
        if (listener!=null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdShow(View view, int i) {
        LogUtils.d("mlttag", "csj sp onAdShow" );
        if (listener!=null) {
            listener.onAdExposure();
        }
    }

    @Override
    public void onAdSkip() {
        LogUtils.d("mlttag", "csj sp onAdSkip" );
        if (listener!=null) {
            // Skip and time-over both end as onAdClosed, so the caller cannot tell them apart.
            listener.onAdClosed();
        }
    }

    @Override
    public void onAdTimeOver() {
        LogUtils.d("mlttag", "csj sp onAdTimeOver" );
        if (listener!=null) {
            listener.onAdClosed();
        }
    }
}
