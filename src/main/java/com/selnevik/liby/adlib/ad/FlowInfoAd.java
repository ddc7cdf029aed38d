/*
 * Loads one text ad for slot slid and places it in the container. load fetches JSON on a new
 * thread, then hands the result to AppContextProvider.runOnUiThread. There, a missing ad or a
 * finishing activity reports onAdFailed; otherwise show builds the views. show replaces the
 * container's children with a full-size clickable title and a close mark at the top end, then
 * reports onAdLoad. Exposure is reported when the title first attaches to a window, and clicks and
 * closing report through the same listener.
 */
package com.selnevik.liby.adlib.ad;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selnevik.common.utils.HttpClient;
import com.selnevik.common.utils.LogUtils;
import com.selnevik.liby.adlib.SelfAdSdk;
import com.selnevik.liby.adlib.listener.FlowInfoAdListener;
import com.selnevik.liby.adspace.support.AppContextProvider;
import com.selnevik.liby.config.AdsCfgManager;

import org.json.JSONObject;

/**
 * 自有图文广告：向广告服务器请求 slid 的广告，渲染到 container 里；
 * 显示（进入窗口）报曝光，点击打开落地页，“×”关闭。
 */
public class FlowInfoAd {
    private final Activity activity;
    private final ViewGroup container;
    private final String slid;
    private final FlowInfoAdListener listener;

    public FlowInfoAd(Activity activity, ViewGroup container, String slid, FlowInfoAdListener listener) {
        this.activity = activity;
        this.container = container;
        this.slid = slid;
        this.listener = listener;
    }

    public void load() {
        // Example: base URL B with query appid=A&pkg=P gives Binfo?appid=A&pkg=P&slid=S, because
        // "info?" is appended directly to the base URL.
        final String url = AdsCfgManager.getInstance().getBaseUrl() + "info?" + SelfAdSdk.getInstance().getQuery() + "&slid=" + slid;
        // HttpClient.get blocks, so the request runs on its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject ad = null;
                try {
                    // Any exception here, including a body that is not JSON, leaves ad null.
                    JSONObject rsp = new JSONObject(HttpClient.get(url));
                    // Only code "0" counts as success; any other code, or a missing data object,
                    // yields null.
                    ad = "0".equals(rsp.optString("code")) ? rsp.optJSONObject("data") : null;
                } catch (Exception e) {
                    LogUtils.d("mlttag", "self info ad error : " + e);
                }
                final JSONObject data = ad;
                AppContextProvider.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked after the request because the activity may have finished
                        // meanwhile; in that case nothing is rendered and the result is reported
                        // as a failure.
                        if (data == null || activity.isFinishing()) {
                            listener.onAdFailed();
                        } else {
                            show(data.optString("title"), data.optString("url"));
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Title and link come from optString, so absent fields arrive as empty strings; with an empty
     * link, a click only reports onAdClicked.
     */
    private void show(String title, final String link) {
        TextView content = new TextView(activity);
        content.setText(title);
        content.setGravity(Gravity.CENTER);
        content.setTextColor(Color.BLACK);
        content.setBackgroundColor(Color.WHITE);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
                if (!TextUtils.isEmpty(link)) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    } catch (Exception e) {
                        LogUtils.d("mlttag", "self info ad open error : " + e);
                    }
                }
            }
        });
        // Exposure is tied to attaching to a window rather than to this method.
        content.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removing itself first makes exposure fire only once, even if the view is
                // detached and attached again.
                v.removeOnAttachStateChangeListener(this);
                listener.onAdExposure();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        TextView close = new TextView(activity);
        close.setText("×");
        // Padding is in raw pixels, not dp.
        close.setPadding(20, 0, 20, 0);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the whole container, not only the ad's two views.
                container.removeAllViews();
                listener.onAdClosed();
            }
        });
        // Clears earlier content, so a repeated load shows one ad rather than a stack.
        container.removeAllViews();
        container.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the content, so it draws on top of it.
        container.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // Reported once both views are in the container.
        listener.onAdLoad();
    }
}
