/*
 * Holds the app's ad configuration as a process-wide singleton. init stores the server settings,
 * clears any earlier configuration and, once the OAID provider answers, fetches on a new thread.
 * fetch falls back to the cached copy, initialises an SDK for each configured ad, then publishes
 * the result and runs the waiting callbacks on the main thread. getAdBean picks ads from what was
 * published, and report sends events to the same server.
 */
package com.selnevik.liby.config;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.selnevik.common.utils.HttpClient;
import com.selnevik.common.utils.LogUtils;
import com.selnevik.common.utils.SpHelper;
import com.selnevik.liby.adspace.bk.AdsCfgCallback;
import com.selnevik.liby.adspace.support.AppContextProvider;
import com.selnevik.liby.config.bean.AdsCfgBean;
import com.selnevik.liby.config.codec.AdsCfgSerializer;
import com.selnevik.liby.config.loader.AdsConfigLoader;
import com.selnevik.liby.config.sdk.AdSdkRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 广告配置管理：取 OAID，从广告服务器拉取加密的配置（失败时用缓存），缓存它，
 * 初始化配置里用到的广告 SDK，再按广告位和 sid 选出广告。
 */
public final class AdsCfgManager {

    public enum MLT_ADSSPACE {
        SPLASH, BANNER, FEEDS, REWARD, FULLSCREEN
    }

    private static final AdsCfgManager INSTANCE = new AdsCfgManager();

    /**
     * Callbacks waiting for the fetch after init; guarded by this and emptied when fetch
     * publishes.
     */
    private final List<AdsCfgCallback> callbacks = new ArrayList<>();
    /**
     * Volatile so readers on any thread see what fetch publishes; null before that, and when
     * neither the server nor the cache gave a bean.
     */
    private volatile AdsCfgBean adsCfg;
    private volatile boolean loaded;
    private String appId;
    private String baseUrl = "";
    private String aesKey = "";

    public static AdsCfgManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param baseUrl the ad server (config, own ads, reports), ending in "/"
     * @param aesKey  the key the ad service encrypts the configuration with
     */
    public void init(Context context, String appId, String baseUrl, String aesKey) {
        // Only the application context is kept, so the singleton holds no activity.
        final Context appContext = context.getApplicationContext();
        AppContextProvider.init(appContext);
        // Reset under the lock, so a callback added after this waits for the new fetch instead of
        // getting the old result.
        synchronized (this) {
            this.appId = appId;
            this.baseUrl = baseUrl;
            this.aesKey = aesKey;
            adsCfg = null;
            loaded = false;
        }
        AdSdkRegistry.initSdk(appContext, 100030, appId);
        new OaidProvider(new OaidProvider.OaidCallback() {
            @Override
            public void onOaid(final String oaid) {
                // fetch waits on a network request and writes the cache, so it runs on its own
                // thread rather than on whichever thread delivers the OAID.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        fetch(appContext, oaid);
                    }
                }).start();
            }
        }).init(appContext);
    }

    private void fetch(Context context, String oaid) {
        AdsCfgBean bean = AdsConfigLoader.load(baseUrl + "config", "appid=" + appId + "&oaid=" + (oaid == null ? "" : oaid)
                + "&model=" + Build.MODEL + "&osv=" + Build.VERSION.RELEASE);
        // A good reply replaces the cache; when the server gives nothing the last cached
        // configuration is used, and an empty cache leaves bean null.
        if (bean != null) {
            SpHelper.put(context, "adscfg", AdsCfgSerializer.serialize(bean));
        } else {
            String cached = (String) SpHelper.get(context, "adscfg", "");
            bean = TextUtils.isEmpty(cached) ? null : AdsCfgSerializer.deserialize(cached, null);
        }
        if (bean != null) {
            // Each configured ad's network is initialised with that ad's own app id, across all
            // five spaces; entries with null data are skipped.
            for (MLT_ADSSPACE space : MLT_ADSSPACE.values()) {
                for (AdsCfgBean.SidBean item : section(bean, space)) {
                    for (AdsCfgBean.DataBean data : item.getData() == null ? Collections.<AdsCfgBean.DataBean>emptyList() : item.getData()) {
                        AdSdkRegistry.initSdk(context, data.getAdv(), data.getAppid());
                    }
                }
            }
        }
        final List<AdsCfgCallback> ready;
        // Callbacks are copied and cleared under the lock and run outside it; since addCallback
        // checks loaded under the same lock, each callback lands either in this copy or runs
        // directly.
        synchronized (this) {
            adsCfg = bean;
            loaded = true;
            ready = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        AppContextProvider.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (AdsCfgCallback callback : ready) {
                    callback.onResult(resultCode());
                }
            }
        });
    }

    private int resultCode() {
        // Reads adsCfg once so the null check and the use see the same bean; -1 means no
        // configuration.
        AdsCfgBean bean = adsCfg;
        return bean != null ? bean.getCode() : -1;
    }

    /**
     * Runs the callback once the configuration is there: at once if it is, else on the main thread when it comes.
     */
    public void addCallback(AdsCfgCallback callback) {
        synchronized (this) {
            if (!loaded) {
                callbacks.add(callback);
                return;
            }
        }
        callback.onResult(resultCode());
    }

    /**
     * The first ad of the entry for this space and sid, or null.
     */
    public AdsCfgBean.DataBean getAdBean(MLT_ADSSPACE space, int sid) {
        AdsCfgBean bean = adsCfg;
        if (bean == null) {
            return null;
        }
        // Entries are scanned in list order, and one with the right sid but no ads is skipped.
        // E.g. REWARD, sid 7 with red = [{7, []}, {7, [A, B]}] returns A.
        for (AdsCfgBean.SidBean item : section(bean, space)) {
            if (item.getSid() == sid && item.getData() != null && !item.getData().isEmpty()) {
                return item.getData().get(0);
            }
        }
        return null;
    }

    private static List<? extends AdsCfgBean.SidBean> section(AdsCfgBean bean, MLT_ADSSPACE space) {
        List<? extends AdsCfgBean.SidBean> list;
        switch (space) {
            case SPLASH:
                list = bean.getKp();
                break;
            case BANNER:
                list = bean.getB();
                break;
            case FEEDS:
                list = bean.getXxl();
                break;
            case REWARD:
                list = bean.getRed();
                break;
            default:
                list = bean.getFlv();
        }
        // A missing section reads as empty, so callers can loop without null checks.
        return list == null ? Collections.<AdsCfgBean.SidBean>emptyList() : list;
    }

    /**
     * Reports an earned reward to the ad server.
     */
    public void reportReward(int amount) {
        report("ev=reward&amount=" + amount);
    }

    /**
     * Sends one report to the ad server, off the calling thread.
     */
    public void report(final String query) {
        // Built on the calling thread from the current baseUrl and appId; the query is appended as
        // given, so callers encode their own values.
        final String url = baseUrl + "report?appid=" + appId + "&" + query;
        new Thread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("mlttag", "report " + url + " : " + HttpClient.get(url));
            }
        }).start();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getAesKey() {
        return aesKey;
    }
}
