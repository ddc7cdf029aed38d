/*
 * Logs the end of a download and the install of an app promoted by a download ad. Each log line is
 * tagged with the ad space, sid and slot id the listener was built with.
 */
package com.selnevik.liby.adspace.support;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.selnevik.common.utils.LogUtils;
import com.selnevik.liby.config.AdsCfgManager;
import com.selnevik.liby.config.bean.AdsCfgBean;

/**
 * Download progress of a CSJ app-download ad (interaction type 4).
 */
public final class AdDownloadListener implements TTAppDownloadListener {
    /**
     * sid, adSpace and adBean serve only to label the log lines; adBean must be non-null, since
     * both callbacks read its slot id.
     */
    private final int sid;
    private final AdsCfgManager.MLT_ADSSPACE adSpace;
    private final AdsCfgBean.DataBean adBean;

    public AdDownloadListener(int sid, AdsCfgManager.MLT_ADSSPACE adSpace, AdsCfgBean.DataBean adBean) {
        this.sid = sid;
        this.adSpace = adSpace;
        this.adBean = adBean;
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        LogUtils.d("mlttag", adSpace + " " + sid + " " + adBean.getSlid() + " download finished : " + appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        LogUtils.d("mlttag", adSpace + " " + sid + " " + adBean.getSlid() + " installed : " + appName);
    }
}
