/*
 * Adapts TTAdSdk to the SdkInitializer contract. The SDK counts as present only when the
 * TTFileProvider class can be loaded and the app also declares that provider. checkProvider works
 * this out once and caches it in checked and included. doInit builds a TTAdConfig from the app id
 * and the app's label, and it reports success when TTAdSdk.init returns non-null.
 */
package com.selnevik.liby.config.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.selnevik.common.utils.LogUtils;
import com.selnevik.liby.adspace.support.AppContextProvider;
import com.selnevik.liby.video.config.VideoSettings;

final class CsjSdkInitializer extends SdkInitializer {
    /**
     * included is meaningful only after checked is true, and checkProvider's finally block writes
     * both of them.
     */
    private volatile boolean included;
    private volatile boolean checked;

    private void checkProvider(Context context) {
        if (checked) {
            return;
        }

        boolean contained = false;
        try {
            // If the class is absent, Class.forName throws, so control goes to the catch and
            // contained stays false.
            Class.forName("com.bytedance.sdk.openadsdk.TTFileProvider");
            PackageManager packageManager = context.getPackageManager();
            // GET_PROVIDERS fills packageInfo.providers with the app's declared providers, and the
            // loop below matches them by class name.
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getApplicationInfo().packageName, PackageManager.GET_PROVIDERS);
            ProviderInfo[] providerInfos = packageInfo.providers;
            for (ProviderInfo info : providerInfos) {
                if (TextUtils.equals("com.bytedance.sdk.openadsdk.TTFileProvider", info.name)) {
                    contained = true;
                    break;
                }
            }
            if (!contained) {
                LogUtils.e("mlttag", "读取 " + "com.bytedance.sdk.openadsdk.TTFileProvider" + " 配置失败，请在manifest中添加声明");
            }
        } catch (Exception e) {
            // Any failure in the lookup, such as a missing class or a package lookup error, is
            // logged and counts as not included.
            LogUtils.d("mlttag", "csj init fail, " + e.toString());
            contained = false;
        } finally {
            // Caching in finally makes every outcome final, exceptions included, so the lookup
            // runs at most once.
            checked = true;
            included = contained;
        }
    }

    @Override
    protected boolean doInit(Context context, String appId) {
        return TTAdSdk.init(context, createAdConfig(context, appId)) != null;
    }

    @Override
    protected boolean isSdkPresent() {
        // Takes the context from AppContextProvider, because isIncluded calls this without any
        // context.
        checkProvider(AppContextProvider.getContext());
        return included;
    }

    private static TTAdConfig createAdConfig(Context context, String appId) {
        // The app name shown to the SDK comes from the application's label resource.
        String name = context.getResources().getString(context.getApplicationInfo().labelRes);

        return new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true)
                .appName(name)
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(false)
                .debug(false)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(VideoSettings.isRemoteMode())
                .needClearTaskReset()
                .build();
    }

    @Override
    public int getSdkId() {
        return 100010;
    }

    @Override
    public String getSdkName() {
        return "CSJ";
    }
}
