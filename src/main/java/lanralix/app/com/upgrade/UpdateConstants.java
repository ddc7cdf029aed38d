/*
 * Groups the key names of a version descriptor with download status codes and a free-space
 * threshold.
 */
package lanralix.app.com.upgrade;

public interface UpdateConstants {
    String ROOT = "version";
    String VERSIONCODE = "versionCode";
    String APK_URL = "apk_url";
    String DESCRIPTION = "description";
    String IS_CONTINUE = "is_continue";
    String IS_FORCED_UPDATE = "isForcedUpdate";
    /**
     * Counted in megabytes: UpdateTools.isSpaceEnable multiplies it by 1024 to compare it with
     * free space measured in kilobytes, so the limit is 30720 KB.
     */
    int FILE_SIZE = 30;
    int DOWN_START = 110;
    int DOWN_REFRESH = 111;
    int DOWN_OVER = 112;
    int DOWN_ERROR = 113;
    int FILE_SPACE_DISENABLE = 114;
}
