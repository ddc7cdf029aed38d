/*
 * Builds report queries for ad events and errors and hands them to AdsCfgManager.report, which
 * sends them off the calling thread.
 */
package com.selnevik.liby.adspace.support;

import com.selnevik.liby.adspace.base.AdLoader;
import com.selnevik.liby.adspace.base.BaseAdLoader;
import com.selnevik.liby.config.AdsCfgManager;
import com.selnevik.liby.config.bean.AdsCfgBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Reports ad events to the ad server: 3 loaded, 4 shown, 5 clicked, 17 closed; and errors, which
 * also go back to the loader.
 */
public final class AdEventReporter {

    public static void report(AdLoader loader, AdsCfgManager.MLT_ADSSPACE adSpace, AdsCfgBean.DataBean adBean, int event, boolean firstShow) {
        // A null loader reports sid 0. For example, event 4, sid 2, SPLASH, adv 3, slid x and
        // first show give ev=4&sid=2&space=SPLASH&adv=3&slid=x&first=1, with no encoding of these
        // values.
        AdsCfgManager.getInstance().report("ev=" + event + "&sid=" + (loader != null ? loader.getSid() : 0) + "&space=" + adSpace
                + "&adv=" + adBean.getAdv() + "&slid=" + adBean.getSlid() + "&first=" + (firstShow ? 1 : 0));
    }

    public static void report(AdLoader loader, int code, String message) {
        try {
            // String.valueOf turns a null message into the text null before URL encoding.
            AdsCfgManager.getInstance().report("ev=error&sid=" + (loader != null ? loader.getSid() : 0) + "&code=" + code
                    + "&msg=" + URLEncoder.encode(String.valueOf(message), "UTF-8"));
        } catch (UnsupportedEncodingException ignored) {
        }
        // The loader hears of the error even when encoding fails and no report is sent.
        if (loader instanceof BaseAdLoader) {
            ((BaseAdLoader<?>) loader).onAdError(code, message);
        }
    }
}
