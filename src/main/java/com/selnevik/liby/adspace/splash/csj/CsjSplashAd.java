/*
 * Wraps one loaded Csj splash object as an MltNativeAd and puts its view on screen. Building it
 * posts a task to the UI thread. If the loader, the activity and the container are still usable,
 * that task empties the container and adds the SDK's splash view. release later drops the SDK
 * listeners and both references, and finalize calls it.
 */
package com.selnevik.liby.adspace.splash.csj;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.selnevik.common.utils.LogUtils;
import com.selnevik.liby.adspace.base.MltNativeAd;
import com.selnevik.liby.adspace.support.AppContextProvider;
import com.selnevik.liby.config.bean.AdsCfgBean;

final class CsjSplashAd implements MltNativeAd {
    private CsjSplashAdLoader loader;
    private TTSplashAd splashAd;

    public CsjSplashAd(CsjSplashAdLoader loader, TTSplashAd splashAd) {
        this.loader = loader;
        this.splashAd = splashAd;
        if (splashAd!=null) {
            // The view is shown in the posted task, not here, so the constructor returns before
            // the view is added. If the loader is destroyed in between, getContainer returns null
            // and nothing is added.
            AppContextProvider.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (CsjSplashAd.this.loader==null) {
                        LogUtils.d("mlttag", "csj sp stop, delegate == null!!!");
                        return;
                    }
                    Activity activity = CsjSplashAd.this.loader.getActivity();
                    if (activity ==null  || activity.isFinishing()) {
                        LogUtils.d("mlttag", "csj sp stop, activity == null || activity.isFinishing()!!!");
                        return;
                    }
                    // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices rely
                    // on the isFinishing check alone.
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (activity.isDestroyed()) {
                            LogUtils.d("mlttag", "csj sp stop, activity.isDestroyed()!!!");
                            return;
                        }
                    }
                    ViewGroup container = CsjSplashAd.this.loader.getContainer();
                    if (container!=null) {
                        // Clearing first leaves only one splash view in the container, even if a
                        // previous one had been added.
                        container.removeAllViews();
                        View splashView = CsjSplashAd.this.splashAd.getSplashView();
                        LogUtils.d("mlttag", "csj sp splashView == "+splashView);
                        container.addView(splashView);
                    }
                }
            });
        }
    }

    @Override
    public View getAdView() {
        if (splashAd!=null) {
            return splashAd.getSplashView();
        }
        return null;
    }

    public AdsCfgBean.DataBean getAdBean() {
        if (loader!=null) {
            return loader.getAdBean();
        }
        return null;
    }

    /**
     * After this, getAdView and getAdBean return null.
     */
    protected void release() {
        // Any Throwable thrown while clearing the SDK listeners is ignored, so the references
        // below are still nulled.
        try{
            if (splashAd!=null) {
                splashAd.setSplashInteractionListener(null);
                splashAd.setDownloadListener(null);
            }
        } catch (Throwable e) {
        }
        splashAd = null;
        loader = null;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        release();
    }
}
