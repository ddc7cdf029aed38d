package com.selnevik.liby.config.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.managers.GDTADManager;

final class GdtSdkInitializer extends SdkInitializer {

    @Override
    protected boolean doInit(Context context, String appId) {
        // An empty app id fails init without touching the SDK. Otherwise success depends on what
        // initWith returns.
        return !TextUtils.isEmpty(appId) && GDTADManager.getInstance().initWith(context, appId);
    }

    @Override
    protected boolean isSdkPresent() {
        // Getting the singleton is enough to show the classes load. If they are missing, the error
        // reaches isIncluded, which marks the SDK absent.
        return GDTADManager.getInstance() != null;
    }

    @Override
    public int getSdkId() {
        return 100110;
    }

    @Override
    public String getSdkName() {
        return "GDT";
    }
}
