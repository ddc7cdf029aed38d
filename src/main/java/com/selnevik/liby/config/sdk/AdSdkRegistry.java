/*
 * Keeps one SdkInitializer per ad SDK, keyed by its id, and routes init and status queries to it
 * by id. The static block fills the map and the id list once, in the order createSdks lists them,
 * so getSdkIds keeps that order. An unknown id makes init do nothing and makes the queries return
 * false or null. initSdk wraps initSdkOrThrow and logs any Throwable instead of rethrowing it.
 */
package com.selnevik.liby.config.sdk;

import android.content.Context;

import com.selnevik.common.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class AdSdkRegistry {
    /**
     * LinkedHashMap keeps registration order, and the synchronized wrapper guards each single map
     * call.
     */
    private static final Map<Integer, SdkInitializer> sdks = Collections.synchronizedMap(new LinkedHashMap<Integer, SdkInitializer>());
    private static final List<Integer> sdkIds = Collections.synchronizedList(new LinkedList<Integer>());

    static {
        // Each id goes into both collections; a duplicate id would appear twice in sdkIds, while
        // the map would keep only the last initializer.
        for (SdkInitializer item : createSdks()) {
            sdkIds.add(item.getSdkId());
            sdks.put(item.getSdkId(), item);
        }
    }

    /**
     * 初始化SDK，出现异常时只记录日志
     */
    public static void initSdk(Context context, int sdkId, String appId) {
        try
        {
            initSdkOrThrow(context, sdkId, appId);
        }
        catch (Throwable e)
        {
            LogUtils.d("mlttag", getSdkName(sdkId) + " init error: " + e);
        }
    }

    /**
     * 初始化SDK，出现异常时向上抛出
     */
    public synchronized static void initSdkOrThrow(Context context, int sdkId, String appId) {
        SdkInitializer sdkBridge = sdks.get(sdkId);
        if (sdkBridge != null) {
            // Passes the application context rather than the caller's, and SdkInitializer.init
            // does nothing unless the SDK is included and has not yet completed an attempt.
            sdkBridge.init(context.getApplicationContext(), appId);
        }
    }

    /**
     * SDK当前是否可以请求
     */
    public synchronized static boolean isSdkInitialized(int sdkId) {
        SdkInitializer sdkBridge = sdks.get(sdkId);
        return sdkBridge != null && sdkBridge.isInitialized();
    }

    /**
     * 是否有 SDK
     */
    public synchronized static boolean isSdkIncluded(int sdkId) {
        SdkInitializer sdkBridge = sdks.get(sdkId);
        return sdkBridge != null && sdkBridge.isIncluded();
    }

    /**
     * 获取SDK名称
     */
    public synchronized static String getSdkName(int sdkId) {
        SdkInitializer sdkBridge = sdks.get(sdkId);
        return sdkBridge != null ? sdkBridge.getSdkName() : null;
    }

    /**
     * 获取所有已注册的SDK编号
     */
    public static List<Integer> getSdkIds() {
        // Returns a copy, so callers can change the list without touching the registry.
        return new ArrayList<>(sdkIds);
    }

    private static List<SdkInitializer> createSdks() {
        List<SdkInitializer> list = new LinkedList<>();
        list.add(new CsjSdkInitializer());
        list.add(new SelfSdkInitializer());
        list.add(new KuaishouSdkInitializer());
        list.add(new GdtSdkInitializer());
        return list;
    }
}
