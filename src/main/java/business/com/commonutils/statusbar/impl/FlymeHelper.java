/*
 * Switches the status bar icons between dark and light by reflecting on two non-public fields of
 * WindowManager.LayoutParams: a static int that holds a flag bit, and an int of flags on each
 * params instance. For dark icons the bit is set, otherwise it is cleared, and the changed params
 * are then written back to the window. The method returns true only when every reflective step
 * succeeds; if either field is missing, the caught exception makes it return false.
 */
package business.com.commonutils.statusbar.impl;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import business.com.commonutils.statusbar.IStatusBarFontHelper;

import java.lang.reflect.Field;

/**
 * 魅族状态栏工具类
 */
public class FlymeHelper implements IStatusBarFontHelper {
    @Override
    public boolean setStatusBarLightMode(Activity activity, boolean isFontColorDark){
        boolean result = false;

        Window window = activity.getWindow();
        if(window != null){
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuflags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuflags.setAccessible(true);
                // getInt(null) works because the flag field is static, while the flags field is
                // read from this window's own params object.
                int bit = darkFlag.getInt(null);
                int value = meizuflags.getInt(lp);
                if (isFontColorDark) {
                    // For example, with value 0b0100 and bit 0b0001, setting gives 0b0101 and
                    // clearing gives back 0b0100; no other bits are touched.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuflags.setInt(lp, value);
                // The changed params are handed back through setAttributes so that the window
                // applies the new flags.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
                result = false;
            }
        }
        return result;
    }
}
