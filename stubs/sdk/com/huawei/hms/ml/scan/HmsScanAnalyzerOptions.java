package com.huawei.hms.ml.scan;

/** Stand-in for HMS Scan Kit's decode options; the stand-in ScanUtil decodes QR codes whatever they say. */
public class HmsScanAnalyzerOptions {

    public static class Creator {
        public Creator setHmsScanTypes(int type) {
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
