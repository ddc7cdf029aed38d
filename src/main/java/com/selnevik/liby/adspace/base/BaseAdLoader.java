package com.selnevik.liby.adspace.base;

import android.app.Activity;

import com.selnevik.liby.adspace.bk.AdsCfgCallback;
import com.selnevik.liby.config.AdsCfgManager;
import com.selnevik.liby.config.bean.AdsCfgBean;

/**
 * Loader of one ad space and sid: once the config is there it picks the entry, makes the ad with
 * createAd and loads it. An ad's failure comes back through its proxy's report and reaches the
 * caller through the proxy's onOriginalError.
 */
public abstract class BaseAdLoader<L extends BaseAdListener> implements AdHolder {
    private final int sid;
    protected final Activity activity;
    private final L listener;
    private volatile AdInstance current;
    private volatile OriginalAdListener originalAdListener;
    private volatile boolean destroyed;

    public BaseAdLoader(int sid, Activity activity, L listener) {
        this.sid = sid;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Starts loading (the splash loader starts by itself).
     */
    public void load() {
        init(activity, this);
    }

    protected final void init(final Activity activity, final AdController controller) {
        AdsCfgManager.getInstance().addCallback(new AdsCfgCallback() {
            @Override
            public void onResult(int code) {
                if (!destroyed && !activity.isFinishing()) {
                    loadAd(AdsCfgManager.getInstance().getAdBean(getAdSpace(), controller.getSid()));
                }
            }
        });
    }

    private void loadAd(AdsCfgBean.DataBean adBean) {
        AdInstance ad = createAd(adBean);
        if (!(ad instanceof BaseAd)) {
            if (listener != null) {
                listener.onError(-1, MltErrorCode.getMessage(-1));
            }
            return;
        }
        AdInstance previous = current;
        current = ad;
        if (previous != null && previous != ad) {
            previous.destroy();
        }
        ((BaseAd) ad).load();
    }

    /**
     * The ad for one config entry, or null for none.
     */
    protected AdInstance createAd(AdsCfgBean.DataBean adBean) {
        return null;
    }

    protected abstract AdsCfgManager.MLT_ADSSPACE getAdSpace();

    /**
     * Hands on the proxy of the ad being made, so a failure can reach the caller.
     */
    protected final void setOriginalAdListener(OriginalAdListener originalAdListener) {
        this.originalAdListener = originalAdListener;
    }

    /**
     * The current ad has failed (its proxy has reported it).
     */
    public final void onAdError(int code, String message) {
        OriginalAdListener proxy = originalAdListener;
        if (proxy != null && !destroyed) {
            proxy.onOriginalError(code, message);
        }
    }

    public L getListener() {
        return listener;
    }

    @Override
    public int getSid() {
        return sid;
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public AdInstance getCurrent() {
        return current;
    }

    public void destroy() {
        destroyed = true;
        AdInstance ad = current;
        current = null;
        if (ad != null) {
            ad.destroy();
        }
    }
}
