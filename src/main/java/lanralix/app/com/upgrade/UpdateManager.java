/*
 * Keeps one shared manager together with an UpdateDialog, and exposes static setters that forward
 * each setting to that dialog and return the manager. createLoader must run first; until it has,
 * every setter returns null and show does nothing. A configuration is therefore built by calling
 * createLoader, then any of the setters, then show. A separate static helper reports whether an
 * active network connection exists.
 */
package lanralix.app.com.upgrade;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.Toast;

public class UpdateManager {
    private static String TAG = UpdateManager.class.getName();
    private static UpdateManager mUpdateManager;
    private static UpdateDialog mUpdateDialog;
    /**
     * Static, so it is shared by all callers; the constructor and setmContext overwrite it, and
     * url uses it for its toast.
     */
    private static Context mContext;
    private UpdateCallback callback = UpdateCallback.DEFAULT;

    public static Context getmContext() {
        return mContext;
    }

    public static void setmContext(Context mContext) {
        UpdateManager.mContext = mContext;
    }

    /**
     * Runs only once, from the first createLoader call; assigning through this still writes the
     * static field.
     */
    private UpdateManager(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The manager is created once and keeps the first context, but the dialog is rebuilt on every
     * call with the given context, so settings made on an earlier dialog no longer reach show.
     */
    public static UpdateManager createLoader(Context context) {
        if (mUpdateManager == null) {
            mUpdateManager = new UpdateManager(context);
        }
        mUpdateDialog = new UpdateDialog(context);
        return mUpdateManager;
    }

    /**
     * A null or empty url shows a short toast using the static context and returns null, leaving
     * the dialog's url unchanged.
     */
    public static UpdateManager url(String apk_url) {
        if (mUpdateManager == null) {
            return null;
        }
        if (mUpdateDialog == null) {
            return null;
        }
        if (TextUtils.isEmpty(apk_url)) {
            Toast.makeText(mContext, "下载url不能为空", Toast.LENGTH_SHORT).show();

            return null;
        }
        mUpdateDialog.configUrl(apk_url);
        return mUpdateManager;
    }

    /**
     * Displays the dialog with whatever settings it received; returns silently if createLoader was
     * never called.
     */
    public static void show() {
        if (mUpdateManager == null) {
            return;
        }
        if (mUpdateDialog == null) {
            return;
        }
        mUpdateDialog.show();
    }

    public static UpdateManager content(String content, String versionNew, String appVersion) {
        if (mUpdateManager == null) {
            return null;
        }
        if (mUpdateDialog == null) {
            return null;
        }
        mUpdateDialog.content(content, versionNew, appVersion);
        return mUpdateManager;
    }

    public static UpdateManager isContinue(boolean is_continue) {
        if (mUpdateManager == null) {
            return null;
        }
        if (mUpdateDialog == null) {
            return null;
        }
        mUpdateDialog.isContinue(is_continue);
        return mUpdateManager;
    }

    public static UpdateManager isNofityEnable(boolean isnofityenable) {
        if (mUpdateManager == null) {
            return null;
        }
        if (mUpdateDialog == null) {
            return null;
        }
        mUpdateDialog.isNotifyEnable(isnofityenable);
        return mUpdateManager;
    }

    public static UpdateManager openDebug() {
        if (mUpdateManager == null) {
            return null;
        }
        if (mUpdateDialog == null) {
            return null;
        }
        mUpdateDialog.openDebug();
        return mUpdateManager;
    }

    public static UpdateManager openDebug(String tag) {
        if (mUpdateManager == null) {
            return null;
        }
        if (mUpdateDialog == null) {
            return null;
        }
        mUpdateDialog.openDebug(tag);
        return mUpdateManager;
    }

    /**
     * Hands the listener to the dialog, which is the object that receives it; the manager itself
     * only returns itself.
     */
    public static UpdateManager callback(UpdateCallback updateCallback) {
        if (mUpdateManager == null) {
            return null;
        }
        if (mUpdateDialog == null) {
            return null;
        }
        mUpdateDialog.setCallback(updateCallback);
        return mUpdateManager;
    }

    public static UpdateManager isForceUpdate(boolean isForcceUpdate) {
        if (mUpdateManager == null) {
            return null;
        }
        if (mUpdateDialog == null) {
            return null;
        }
        mUpdateDialog.isForceUpdate(isForcceUpdate);
        return mUpdateManager;
    }

    /**
     * 检测当的网络（WLAN、3G/2G）状态
     *
     * @param context Context
     * @return true 表示网络可用
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns false when the connectivity service is unavailable or no network is active,
        // instead of failing on a null.
        if (connectivity != null) {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info != null) {
                return info.isConnected();
            }
        }
        return false;
    }

}
