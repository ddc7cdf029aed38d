package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

/** Stand-in for HMS Scan Kit (camera device): scan result callback of RemoteView. */
public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
