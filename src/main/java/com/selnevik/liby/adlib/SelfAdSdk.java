/*
 * Process-wide holder that init fills with the app id, channel and application context; getQuery
 * turns them into the query each own-ad request appends.
 */
package com.selnevik.liby.adlib;

import android.content.Context;

/**
 * 自有广告 SDK：保存 appId 与渠道，自有广告的请求都带上它们。
 */
public final class SelfAdSdk {
    private static final SelfAdSdk INSTANCE = new SelfAdSdk();
    private volatile String appId;
    private volatile String channel;
    private volatile Context context;

    public static SelfAdSdk getInstance() {
        return INSTANCE;
    }

    public void init(String appId, String channel, Context context) {
        this.appId = appId;
        this.channel = channel;
        // Storing the application context keeps no Activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * The query every own-ads request carries.
     */
    public String getQuery() {
        // A null channel drops its pair, e.g. appid=A&pkg=P.
        return "appid=" + appId + (channel != null ? "&channel=" + channel : "") + "&pkg=" + (context != null ? context.getPackageName() : "");
    }
}
