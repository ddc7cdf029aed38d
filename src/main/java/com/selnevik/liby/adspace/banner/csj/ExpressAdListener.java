/*
 * Drives one csj express banner through load, render and teardown, and turns the SDK's callbacks
 * into SelneVikListener events. The SDK calls onNativeExpressAdLoad, which wraps the first ad,
 * wires the interaction, download and dislike callbacks, starts an AdTimeout and asks the ad to
 * render. onRenderSuccess then delivers the wrapper through onLoaded, while a render failure, load
 * error or timeout reports onError instead. The nativeAd and helper fields are the shared state
 * that release and releaseHelper tear down, and each path that ends the ad clears them.
 */
package com.selnevik.liby.adspace.banner.csj;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.selnevik.common.utils.LogUtils;
import com.selnevik.liby.adspace.base.SelneVikListener;
import com.selnevik.liby.adspace.base.MltErrorCode;
import com.selnevik.liby.adspace.support.AdDownloadListener;
import com.selnevik.liby.adspace.support.AdTimeout;
import com.selnevik.liby.adspace.support.AppContextProvider;

import java.util.List;

/**
 * csj banner 广告 监听
 */
final class ExpressAdListener implements TTAdNative.NativeExpressAdListener,
        TTNativeExpressAd.ExpressAdInteractionListener,
        AdTimeout.Callback {

    /**
     * Set only between a successful load and release; null here suppresses both onLoaded and the
     * render error.
     */
    private ExpressNativeAd nativeAd;
    private AdTimeout helper;
    private ExpressBannerAd banner;
    private SelneVikListener listener;

    public ExpressAdListener(final ExpressBannerAd banner,
                             final SelneVikListener listener) {
        this.banner = banner;
        this.listener = listener;
    }

    @Override
    public void onNativeExpressAdLoad(final List<TTNativeExpressAd> ads) {
        LogUtils.d("mlttag", "csj banner ExpressAdLoad : "
                + (ads == null ? 0 : ads.size()));
        if (ads == null || ads.isEmpty()) {
            onError(-1,
                    MltErrorCode.getMessage(-1));
            return;
        }
        // Tears down any ad and timer left from an earlier load, so only the newest ad is kept.
        release();

        final TTNativeExpressAd ad = ads.get(0);
        nativeAd = new ExpressNativeAd(banner, ad);

        ad.setExpressInteractionListener(this);
        // Interaction type 4 gets an AdDownloadListener built from the controller's sid, the ad
        // space and the config entry.
        if (ad.getInteractionType() == 4) {
            ad.setDownloadListener(new AdDownloadListener(banner.getController()
                    .getSid(), banner.getAdSpace(), banner.getAdBean()));
        }
        ad.setDislikeCallback(banner.getActivity(),
                new TTAdDislike.DislikeInteractionCallback() {

                    @Override
                    public void onSelected(final int position,
                                           final String value) {

                        // Choosing a dislike reason destroys the ad and removes its view, then
                        // tells the caller the ad closed.
                        release();
                        if (listener != null)
                            listener.onAdClosed();
                    }

                    @Override
                    public void onRefuse() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
        // The timer starts before render, so a render that never calls back still ends in
        // onTimeout and then onError.
        helper = new AdTimeout(this);
        helper.start();
        ad.render();
    }

    @Override
    public void onAdClicked(final View view, final int type) {
        if (listener != null)
            listener.onAdClicked();
    }

    @Override
    public void onAdShow(final View view, final int type) {
        if (listener != null)
            listener.onAdExposure();
    }

    @Override
    public void onRenderSuccess(final View view, final float width,
                                final float height) {
        LogUtils.d("mlttag", "csj banner render success");
        releaseHelper();
        // If release ran before rendering finished, nativeAd is null and nothing is delivered.
        if (listener != null && nativeAd != null)
            listener.onLoaded(nativeAd);
    }

    @Override
    public void onRenderFail(final View view, final String msg,
                             final int code) {
        LogUtils.d("mlttag", "csj banner render error : " + code
                + ", msg: " + msg);
        releaseHelper();
        if (listener != null && nativeAd != null)
            listener.onError(code, msg);

        release();
    }

    @Override
    public void onError(final int code, final String msg) {
        LogUtils.d("mlttag", "csj banner error : " + code + ", msg: "
                + msg);
        release();
        // The caller gets the adv code joined to the error code, so code 5 becomes 100010:5; msg
        // only goes to the log.
        if (listener != null)
            listener.onError(
                    code,
                    "100010:" + code);
    }

    @Override
    public void onTimeout() {
        onError(10010,
                MltErrorCode.getMessage(10010));
    }

    final void release() {
        releaseHelper();

        // The wrapper and its view are captured first, because nativeAd is nulled at once while
        // the teardown runs later on the UI thread.
        final ExpressNativeAd current = nativeAd;
        if (current != null) {
            final View adView = current.getAdView();
            AppContextProvider.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    current.destroy();
                    if (adView != null && adView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) adView.getParent())
                                .removeView(adView);
                    }
                }
            });
        }
        nativeAd = null;
    }

    private void releaseHelper() {
        final AdTimeout current = helper;
        if (current != null) {
            current.cancel();
        }
        helper = null;
    }

}
