/*
 * Loads a full-screen video from JlVideoApi. It builds a request URL from the option's orientation
 * and the slot id, asks the API for an ad, and downloads the video; only then does it hand the app
 * a SelfFullScreenVideo. Every failure path that has a listener, from a missing option to an empty
 * response or a failed download, ends in onError with code -1. Download results are posted to the
 * UI thread.
 */
package com.selnevik.liby.adspace.fullscreen.self;

import android.app.Activity;

import com.selnevik.common.utils.LogUtils;
import com.selnevik.liby.adspace.base.AdLoader;
import com.selnevik.liby.adspace.base.MltErrorCode;
import com.selnevik.liby.adspace.support.AppContextProvider;
import com.selnevik.liby.adspace.fullscreen.FullScreenVideoAdBase;
import com.selnevik.liby.adspace.fullscreen.MltFullscreenOption;
import com.selnevik.liby.adspace.fullscreen.MltFullscreenVideoListener;
import com.selnevik.liby.config.bean.AdsCfgBean;
import com.selnevik.liby.video.bean.JlVideoBean;
import com.selnevik.liby.video.bean.JlVideoCallback;
import com.selnevik.liby.video.cache.VideoDownloader;
import com.selnevik.liby.video.util.JlApiException;
import com.selnevik.liby.video.util.JlUrlUtils;
import com.selnevik.liby.video.util.JlVideoApi;

import java.io.File;

public class SelfFullScreenAd extends FullScreenVideoAdBase {
    public SelfFullScreenAd(AdsCfgBean.DataBean adBean, AdLoader loader, Activity activity, MltFullscreenVideoListener originalAdListener, MltFullscreenOption option) {
        super(adBean, loader, activity, originalAdListener, option);
    }

    @Override
    protected void load() {
        // Without a listener there is nowhere to report a result, so the load is dropped after
        // logging.
        if (listener == null) {
            LogUtils.e(TAG, "start load FullScreenVideo, but OriginalAdListener is null");
            return;
        }
        // This ad requires a non-null option; without one the load is reported as failed.
        if (option == null) {
            listener.onError(-1, MltErrorCode.getMessage(-1));
            return;
        }
        String requestUrl = JlUrlUtils.buildUrl(option.getOrientation(), getAdBean().getSlid());
        LogUtils.d(TAG, requestUrl);
        JlVideoApi.request(requestUrl, new JlVideoCallback<JlVideoBean>() {
            @Override
            public void onFailure(Exception e) {
                // The raw exception is mapped through JlApiException, and the app receives the
                // mapped message.
                String message = JlApiException.handleException(e).getMessage();
                LogUtils.d("mlttag", "self flv error : " + message);
                listener.onError(-1, message);
            }

            @Override
            public void onSuccess(JlVideoBean rsp) {
                if (rsp != null) {
                    // The whole response goes to the downloader, whose callback yields the cached
                    // file and the ad entry it belongs to.
                    VideoDownloader.getInstance().download(rsp, new VideoDownloader.VideoDownloadCallback() {

                        @Override
                        protected void onDownloaded(File file, final JlVideoBean.AdsBean videoBean) {
                            final SelfFullScreenVideo video = new SelfFullScreenVideo(SelfFullScreenAd.this, videoBean, listener);
                            // The cache file is set before posting, so the video can be shown as
                            // soon as the app receives it.
                            video.setCacheFile(file);
                            AppContextProvider.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Load is signalled before caching. Both fire in the same
                                    // posted task, after the file is already on disk.
                                    listener.onFullScreenVideoAdLoad(video);
                                    listener.onVideoCached();
                                }
                            });
                        }

                        @Override
                        protected void onDownloadFailed(int errorcode, String message) {
                            AppContextProvider.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError(-1, MltErrorCode.getMessage(-1));
                                }
                            });
                        }
                    });
                } else {
                    //没有数据直接反馈出任务
                    LogUtils.d("mlttag", "self flv error : no ads");
                    // A null response counts as no fill and is reported like any other failure.
                    listener.onError(-1, MltErrorCode.getMessage(-1));
                }
            }
        });
    }
}
