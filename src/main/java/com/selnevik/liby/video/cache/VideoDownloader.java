/*
 * Picks the first ad with a video from a reply and makes sure its file is in the app cache. It
 * downloads on a new thread only when no non-empty file is there yet.
 */
package com.selnevik.liby.video.cache;

import com.selnevik.common.utils.HttpClient;
import com.selnevik.liby.adspace.support.AppContextProvider;
import com.selnevik.liby.video.bean.JlVideoBean;
import com.selnevik.liby.video.util.JlUrlUtils;

import java.io.File;

/**
 * Downloads the chosen ad's video into the cache folder (once per URL), on a thread of its own.
 */
public final class VideoDownloader {
    private static final VideoDownloader INSTANCE = new VideoDownloader();

    public abstract static class VideoDownloadCallback {
        protected abstract void onDownloaded(File file, JlVideoBean.AdsBean adsBean);

        protected abstract void onDownloadFailed(int errorcode, String message);
    }

    public static VideoDownloader getInstance() {
        return INSTANCE;
    }

    public void download(JlVideoBean bean, final VideoDownloadCallback callback) {
        final JlVideoBean.AdsBean ad = JlUrlUtils.selectAd(bean);
        // This failure is reported at once on the caller's thread, while the later results arrive
        // on the download thread.
        if (ad == null) {
            callback.onDownloadFailed(-1, "no video");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The name is the hex form of the URL's hashCode, e.g. a hash of -1 gives
                // ffffffff.mp4 under cacheDir/mlt_video.
                File file = new File(new File(AppContextProvider.getContext().getCacheDir(), "mlt_video"),
                        Integer.toHexString(ad.getVideoUrl().hashCode()) + ".mp4");
                // A non-empty existing file counts as cached; a missing file has length 0 and is
                // downloaded.
                if (file.length() > 0 || HttpClient.download(ad.getVideoUrl(), file)) {
                    callback.onDownloaded(file, ad);
                } else {
                    callback.onDownloadFailed(-1, "download failed");
                }
            }
        }).start();
    }
}
