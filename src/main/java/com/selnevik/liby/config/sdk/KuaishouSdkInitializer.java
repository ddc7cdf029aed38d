/*
 * Adapts KsAdSDK to SdkInitializer. It rejects an empty app id and otherwise calls KsAdSDK.init
 * with notifications on, reporting that call's boolean.
 */
package com.selnevik.liby.config.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

final class KuaishouSdkInitializer extends SdkInitializer {

    @Override
    protected boolean doInit(Context context, String appId) {
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        return KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(appId)
                .showNotification(true)
                .build());
    }

    @Override
    protected boolean isSdkPresent() {
        // This call only exercises the SDK class. If the class is absent, the error goes up to
        // isIncluded, which records the SDK as missing. Otherwise presence is true.
        KsAdSDK.getSDKVersion();
        return true;
    }

    @Override
    public int getSdkId() {
        return 100080;
    }

    @Override
    public String getSdkName() {
        return "KUAISHOU";
    }
}
