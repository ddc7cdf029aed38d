/*
 * Shows short text toasts built from custom layouts, using one static Context and screen width
 * that the first getInstance call captures. So getInstance must run before any instance method,
 * because every instance method inflates views through mContext. show(String) and showNew share a
 * throttle: showContent holds the last text shown, and exitTime holds when it was shown. Text
 * equal to the last shown text is skipped until 3000 ms have passed. Each show call creates a new
 * Toast and stores it in the static toast field, replacing the previous reference without
 * cancelling it.
 */
package business.com.commonutils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Written only by showContent and showContentNew, so text from showforButtom, show(int) or the
     * static show never affects the repeat check.
     */
    private static String showContent;
    /**
     * Kept from the first getInstance call only; contexts passed to later calls are ignored.
     */
    private static Context mContext;
    private static ToastUtils instance;
    /**
     * Filled once by getScreenSize; show(int) reads screenWidth to size its text view.
     */
    private static int screenWidth;
    private static int screenHeight;
    /**
     * Reassigned by every show method, so it refers only to the most recent toast.
     */
    private static Toast toast;

    /**
     * On the first call mContext must be set before getScreenSize runs, because getScreenSize
     * reads it. After that the same instance is returned whatever context is passed.
     */
    public static ToastUtils getInstance(Context context) {
        if (instance == null){
            mContext = context;
            getScreenSize();
            instance = new ToastUtils();
        }
        return instance;
    }

    /**
     * Starts at 0, and showContent starts null, so the first show or showNew call always takes the
     * else branch and displays.
     */
    long exitTime = 0;
    /**
     * 直接显示Toast
     */
    public void show(final String val) {
        // A null val throws NullPointerException. Text equal to the last shown text appears again
        // only when more than 3000 ms have passed since exitTime. exitTime is set whenever a text
        // is shown here, and show and showNew share it.
        if (val.equals(showContent)) {
            // Example: a text shown at t=1000 and requested again at t=3500 gives 2500, which is
            // not over 3000, so nothing shows and exitTime stays 1000. A request at t=4100 shows
            // it.
            if (System.currentTimeMillis() - exitTime > 3000) {
                exitTime = System.currentTimeMillis();
                showContent(val);
            }
        }  else {
            exitTime = System.currentTimeMillis();
            showContent(val);
        }
    }

    public void showNew(final String val, int imageId) {
        // Uses the same throttle as show(String), sharing exitTime and showContent, so a text just
        // shown by show blocks the same text here for 3000 ms.
        if (val.equals(showContent)) {
            if (System.currentTimeMillis() - exitTime > 3000) {
                exitTime = System.currentTimeMillis();
                showContentNew(val, imageId);
            }
        }  else {
            exitTime = System.currentTimeMillis();
            showContentNew(val, imageId);
        }
    }

    private void showContent(final String var) {
        View toastRoot = LayoutInflater.from(mContext).inflate(R.layout.layout_toast, null);
        TextView textView = (TextView) toastRoot.findViewById(R.id.txt_toast);
        textView.setText(var);
        toast = new Toast(mContext);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastRoot);
        toast.show();

        // Recorded after display so the next show or showNew call compares against this text.
        showContent = var;
    }

    private void showContentNew(String val, int imageId) {
        View toastRoot = LayoutInflater.from(mContext).inflate(R.layout.layout_toast_new, null);
        TextView textView = (TextView) toastRoot.findViewById(R.id.txt_toast);
        ImageView imageView = (ImageView) toastRoot.findViewById(R.id.iv_toast);
        // A non-positive id leaves whatever image the layout defines.
        if (imageId > 0) {
            imageView.setImageResource(imageId);
        }
        textView.setText(val);
        toast = new Toast(mContext);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastRoot);
        toast.show();

        showContent = val;
    }

    /**直接在底部显示提示**/
    public void showforButtom(String val){
        View toastRoot = LayoutInflater.from(mContext).inflate(R.layout.layout_toast, null);
        TextView textView = (TextView) toastRoot.findViewById(R.id.txt_toast);
        textView.setText(val);
        toast = new Toast(mContext);
        // Pinned to the bottom edge, with no repeat throttle.
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastRoot);
        toast.show();
    }

    public void show(int redId) {
        View toastRoot = LayoutInflater.from(mContext).inflate(R.layout.layout_toast, null);
        // Requires the inflated root to have a background drawable, since setAlpha is called on it
        // directly.
        toastRoot.getBackground().setAlpha(100);//0~255透明度值 ，0为完全透明，255为不透明
        TextView textView = (TextView) toastRoot.findViewById(R.id.txt_toast);
        // Example: a 1080 px wide display gives 1080 * 2 / 3 = 720 px.
        textView.setWidth(screenWidth * 2/3);
        // redId is resolved as a string resource through mContext, and the toast stays up for
        // LENGTH_LONG.
        textView.setText(mContext.getResources().getString(redId));
        toast = new Toast(mContext);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastRoot);
        toast.show();
    }

    /**
     * Static and uses its own context argument, so it works before getInstance. duration goes
     * straight to setDuration.
     */
    public static void show(Context context, CharSequence msg, int duration) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
        TextView tex = (TextView) view.findViewById(R.id.txt_toast);
        tex.setText(msg);
        toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.setView(view);
        toast.show();
    }

    @SuppressLint("NewApi")
    private static void getScreenSize(){
        // Measures the default display in pixels only once, at the first getInstance call, so the
        // values are not refreshed after rotation.
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight =  windowManager.getDefaultDisplay().getHeight();
    }

    public static void shows(String custom) {

    }
}
