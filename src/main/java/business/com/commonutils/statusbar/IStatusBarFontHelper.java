package business.com.commonutils.statusbar;

import android.app.Activity;

/**
 * Sets dark or light status bar icons on one vendor's system.
 */
public interface IStatusBarFontHelper {
    boolean setStatusBarLightMode(Activity activity, boolean isFontColorDark);
}
