/*
 * Holds the own-ads video reply: a status code, a message and the list of ads, each with a video
 * URL.
 */
package com.selnevik.liby.video.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the own-ads video request.
 */
public class JlVideoBean {
    private int code;
    private String msg;
    /**
     * May be null or hold ads without a URL; JlUrlUtils.selectAd skips those.
     */
    private List<AdsBean> ads;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<AdsBean> getAds() {
        return ads;
    }

    public static class AdsBean implements Serializable {
        private String videoUrl;

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
