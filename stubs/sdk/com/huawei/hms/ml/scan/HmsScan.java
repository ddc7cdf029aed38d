package com.huawei.hms.ml.scan;

/** Stand-in for HMS Scan Kit's scan result: the decoded text of one code. */
public class HmsScan {
    public static final int QRCODE_SCAN_TYPE = 1;

    public String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getOriginalValue() {
        return originalValue;
    }
}
