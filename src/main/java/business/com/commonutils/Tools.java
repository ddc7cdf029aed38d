/*
 * Collects screen, unit and version helpers. Most of them forward to Util; px2sp and
 * getAppVersionCode compute their results here.
 */
package business.com.commonutils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Screen, unit and version helpers.
 */
public class Tools {

    public static boolean isFastDoubleClick() {
        return Util.isFastDoubleClick();
    }

    public static int getWindowWith(Activity activity) {
        return Util.getWindowsWidth(activity);
    }

    public static int dp2px(Context context, float dpValue) {
        return Util.dip2px(context, dpValue);
    }

    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds to the nearest value for positive input, e.g. 31
        // px at scaledDensity 2 gives 15.5 + 0.5 = 16.
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * The installed version code of this app, 0 if it cannot be read.
     */
    public static long getAppVersionCode(Context context) {
        try {
            // Looks up this app's own package with no flags; the int versionCode widens to the
            // long return type.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
