// Stand-in for AMap's AMapLocationClient (location is a device): reports the position set in the
// system property "amap.location" ("lat,lng"; default a point by People's Square, Shanghai) on the
// main looper at once and then every option interval until stopped. An empty setting reports
// error 12 (no fix).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String POSITION_PROPERTY = "amap.location";
    public static final String DEFAULT_POSITION = "31.2286,121.4750";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(fix());
            }
            if (option.getInterval() > 0) {
                handler.postDelayed(this, option.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation fix() {
        AMapLocation l = new AMapLocation("lbs");
        String[] p = System.getProperty(POSITION_PROPERTY, DEFAULT_POSITION).split(",");
        try {
            l.setLatitude(Double.parseDouble(p[0].trim()));
            l.setLongitude(Double.parseDouble(p[1].trim()));
        } catch (RuntimeException e) {
            l.setErrorCode(12);
            l.setErrorInfo("缺少定位权限");
        }
        return l;
    }
}
