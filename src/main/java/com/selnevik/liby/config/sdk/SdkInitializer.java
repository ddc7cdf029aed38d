/*
 * Serves as the base of each ad SDK adapter, caching whether the SDK is present and whether its
 * init succeeded. Both states use 0 for not yet known, 1 for yes and 2 for no.
 */
package com.selnevik.liby.config.sdk;

import android.content.Context;

import com.selnevik.common.utils.LogUtils;

abstract class SdkInitializer {
    /**
     * If doInit throws, initState stays 0 and the exception goes to the caller, so a later init
     * call tries again.
     */
    private volatile int initState = 0;
    private volatile int includedState = 0;

    /**
     * 初始化
     */
    final synchronized void init(Context context, String appId) {
        // Runs only for included SDKs, and only while no attempt has completed, so an init that
        // returned false is never retried.
        if (isIncluded() && initState == 0) {
            initState = doInit(context, appId) ? 1 : 2;
            LogUtils.d("mlttag", getSdkId() + " -> " + getSdkName() + " init: " + (initState == 1));
        }
    }

    public final synchronized boolean isInitialized() {
        return initState == 1;
    }

    /**
     * 是否被包含
     */
    public final synchronized boolean isIncluded() {
        // Presence is probed only while the state is 0, and afterwards the cached answer is
        // returned.
        if (includedState == 0) {
            try {
                includedState = isSdkPresent() ? 1 : 2;
            } catch (Throwable e) {
                // 出现异常就不再尝试初始化
                includedState = 2;
            }
            LogUtils.d("mlttag", getSdkId() + " -> " + getSdkName() + " isSDKIncluded: " + (includedState == 1));
        }
        return includedState == 1;
    }

    public abstract int getSdkId();

    public abstract String getSdkName();

    protected abstract boolean doInit(Context context, String appId);

    protected abstract boolean isSdkPresent();
}
