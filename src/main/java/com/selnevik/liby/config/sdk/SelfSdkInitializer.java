/*
 * Adapts SelfAdSdk to SdkInitializer. Init counts as successful whenever the app id is non-empty
 * and the call does not throw, and presence means getInstance returned non-null.
 */
package com.selnevik.liby.config.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.selnevik.liby.adlib.SelfAdSdk;

final class SelfSdkInitializer extends SdkInitializer {

    @Override
    protected boolean doInit(Context context, String appId) {
        if (!TextUtils.isEmpty(appId)) {
            // The second argument is passed as null.
            SelfAdSdk.getInstance().init(appId, null, context);
            return true;
        }
        return false;
    }

    @Override
    protected boolean isSdkPresent() {
        return SelfAdSdk.getInstance() != null;
    }

    @Override
    public int getSdkId() {
        return 100030;
    }

    @Override
    public String getSdkName() {
        return "SELF";
    }
}
