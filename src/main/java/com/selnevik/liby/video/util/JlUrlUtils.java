package com.selnevik.liby.video.util;

import com.selnevik.liby.adlib.SelfAdSdk;
import com.selnevik.liby.config.AdsCfgManager;
import com.selnevik.liby.video.bean.JlVideoBean;

/**
 * Own-ads video request URL, and the ad picked from its reply.
 */
public final class JlUrlUtils {

    public static String buildUrl(int orientation, String slid) {
        return AdsCfgManager.getInstance().getBaseUrl() + "video?" + SelfAdSdk.getInstance().getQuery()
                + "&slid=" + slid + "&orientation=" + orientation;
    }

    /**
     * The first ad with a video, or null.
     */
    public static JlVideoBean.AdsBean selectAd(JlVideoBean bean) {
        if (bean.getAds() != null) {
            for (JlVideoBean.AdsBean ad : bean.getAds()) {
                if (ad != null && ad.getVideoUrl() != null && !ad.getVideoUrl().isEmpty()) {
                    return ad;
                }
            }
        }
        return null;
    }
}
