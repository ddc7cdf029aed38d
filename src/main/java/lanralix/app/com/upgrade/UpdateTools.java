/*
 * Picks a directory for a downloaded package and measures free storage. getCacheFile prefers an
 * apk folder on mounted external storage when write permission is granted, and falls back to the
 * app cache otherwise. isSpaceEnable compares free kilobytes on external storage, and then on the
 * data partition, with the 30 MB threshold to say which one can hold the download.
 */
package lanralix.app.com.upgrade;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;

public class UpdateTools {
    private static String TAG = UpdateTools.class.getName();

    public static File getCacheFile(Context context, int what) {
        File appCacheDir = null;
        // External storage is tried only when what is negative or exactly 1 and the card is
        // mounted with write permission; for example, what = 0 or 2 always yields the app cache
        // directory.
        boolean getExt = what >= 0 && what != 1 ? false : Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && hasStoragePermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        if (getExt) {
            appCacheDir = getExStorageDir(context);
        }

        // Also covers the case where getExStorageDir could not create its folder and returned
        // null.
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }

        return appCacheDir;
    }

    /**
     * 读取本地SDcard路径
     *
     * @param context 上下文
     * @return 外部存储下的apk目录，创建失败时为null
     */
    private static File getExStorageDir(Context context) {
        File appCacheDir = new File(new File(Environment.getExternalStorageDirectory(), "ZGZhishu"), "apk");
        if (!appCacheDir.exists() && !appCacheDir.mkdirs()) {
            Log.w(TAG, "Unable to create external cache directory");
            return null;
        } else {
            return appCacheDir;
        }
    }

    /**
     * 判断权限
     *
     * @param context    上下文
     * @param permission 权限名
     * @return 是否有这个权限
     */
    public static boolean hasStoragePermission(Context context, String permission) {
        // Zero is PackageManager.PERMISSION_GRANTED.
        return context.checkCallingOrSelfPermission(permission) == 0;
    }


    /**
     * 按名称读取字符串资源
     *
     * @param context
     * @param resourseName
     * @param defaultValue
     * @return 资源字符串，找不到时为defaultValue
     */
    public static String getStringById(Context context, String resourseName, String defaultValue) {
        Resources resources = context.getResources();
        int idap = resources.getIdentifier(resourseName, "string", context.getPackageName());
        // getIdentifier returns 0 when no string resource has that name, which selects
        // defaultValue.
        return idap > 0 ? resources.getString(idap) : defaultValue;
    }

    /**
     * Free space in kilobytes is available blocks times block size divided by 1024; for example,
     * 1000 blocks of 4096 bytes give 4000. Returns -1 when the card is not mounted, which
     * isSpaceEnable treats as too small.
     */
    public static long readSDCard() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            long blockSize = sf.getBlockSize();
            long blockCount = sf.getBlockCount();
            long availCount = sf.getAvailableBlocks();
            return availCount * blockSize / 1024;
        } else {
            return -1;
        }
    }

    /**
     * Returns 1 if external storage has at least 30 MB free, 2 if only the data partition does,
     * and -1 if neither. An unmounted card (-1) falls through to the data partition check.
     */
    public static int isSpaceEnable() {
        long sdsize = readSDCard();
        if (sdsize < UpdateConstants.FILE_SIZE * 1024) {
            long datasize = readDataPartition();
            if (datasize < UpdateConstants.FILE_SIZE * 1024) {
                return -1;
            } else {
                return 2;
            }
        } else {
            return 1;
        }
    }

    /**
     * Uses the same kilobyte calculation as readSDCard, applied to the data directory and without
     * a mount check.
     */
    public static long readDataPartition() {

        File path = Environment.getDataDirectory();
        StatFs sf = new StatFs(path.getPath());
        long blockSize = sf.getBlockSize();
        long blockCount = sf.getBlockCount();
        long availCount = sf.getAvailableBlocks();
        return availCount * blockSize / 1024;
    }
}
