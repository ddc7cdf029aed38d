/*
 * Loads a self-served reward video. It requests ad data from a URL built from the orientation and
 * slot id, downloads the chosen video, wraps it in a CachedRewardVideo and announces it to the
 * listener. Every failure path reports error -1 with the message "100030:-1".
 */
package com.selnevik.liby.adspace.reward.self;

import android.app.Activity;

import com.selnevik.common.utils.LogUtils;
import com.selnevik.liby.adspace.base.AdHolder;
import com.selnevik.liby.adspace.reward.BaseRewardVideoAd;
import com.selnevik.liby.adspace.reward.MltRewardOption;
import com.selnevik.liby.adspace.reward.MltRewardVideoAdListener;
import com.selnevik.liby.adspace.support.AppContextProvider;
import com.selnevik.liby.config.bean.AdsCfgBean;
import com.selnevik.liby.video.bean.JlVideoBean;
import com.selnevik.liby.video.bean.JlVideoCallback;
import com.selnevik.liby.video.cache.VideoDownloader;
import com.selnevik.liby.video.util.JlApiException;
import com.selnevik.liby.video.util.JlUrlUtils;
import com.selnevik.liby.video.util.JlVideoApi;

import java.io.File;

/**
 * 自有渠道广告
 */
public final class SelfRewardAd extends BaseRewardVideoAd {

    public SelfRewardAd(AdsCfgBean.DataBean adBean, AdHolder adHolder, Activity activity,
            MltRewardVideoAdListener listener, MltRewardOption rewardOption) {
        super(adBean, adHolder, activity, listener, rewardOption);
    }

    @Override
    protected void load() {
        // With no listener there is no one to tell the result, so loading stops before any request
        // is made.
        if (listener == null) {
            LogUtils.e(tag, "start load RewardVideo, but OriginalAdListener is null");
            return;
        }

        // rewardOption is read here without a null check, so load requires one to be set.
        String url = JlUrlUtils.buildUrl(rewardOption.getOrientation(), getAdBean().getSlid());
        LogUtils.d(tag, url);
        JlVideoApi.request(url, new JlVideoCallback<JlVideoBean>() {
            @Override
            public void onSuccess(JlVideoBean bean) {
                // A null response, or one in which selectAd finds no ad, counts as no fill.
                if (bean == null || JlUrlUtils.selectAd(bean) == null) {
                    LogUtils.d("mlttag", "self reward error : no ads");
                    listener.onError(-1, "100030:-1");
                    return;
                }
                VideoDownloader.getInstance().download(bean, new VideoDownloader.VideoDownloadCallback() {
                    @Override
                    protected void onDownloaded(File file, JlVideoBean.AdsBean adsBean) {
                        // The wrapper is built inside the download callback, so in remote mode its
                        // listener registration starts from this callback's thread.
                        final CachedRewardVideo lCachedVideo =
                                new CachedRewardVideo(SelfRewardAd.this, adsBean, listener);
                        // 缓存完成后，我们将缓存的文件地址保存到对象里
                        lCachedVideo.onCacheReady(file);
                        // Posted to the UI thread so the app receives onAdLoad and then
                        // onVideoCached there, in that order.
                        AppContextProvider.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onAdLoad(lCachedVideo);
                                listener.onVideoCached();
                            }
                        });
                    }

                    @Override
                    protected void onDownloadFailed(int code, String msg) {
                        // Download failures are also delivered on the UI thread.
                        AppContextProvider.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listener.onError(-1, "100030:-1");
                            }
                        });
                    }
                });
            }

            @Override
            public void onFailure(Exception e) {
                // Unlike the download paths, this error is not posted to the UI thread; it arrives
                // on whatever thread runs the request callback.
                LogUtils.d("mlttag", "self reward error : "+JlApiException.handleException(e).getMessage());
                listener.onError(-1, "100030:-1");
            }
        });
    }
}
