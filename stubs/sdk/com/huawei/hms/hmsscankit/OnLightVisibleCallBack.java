package com.huawei.hms.hmsscankit;

/** Stand-in for HMS Scan Kit (camera device): torch visibility callback of RemoteView. */
public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
