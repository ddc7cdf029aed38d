/*
 * Defines the key strings for values kept in shared preferences, such as the session id that
 * requests are signed with. Writer and reader must use the same constant.
 */
package lanralix.app.com.global;

public final class SharePreferenceKey {

    /**
     * SessionId
     */
    public static final String sessionId = "sessionId";
    /**
     * 更新弹窗是否展示
     */
    public static final String UPDATE_DIALOG_SHOW = "update_dialog";

    /**
     * 经度（用于显示附近电桩列表）
     */
    public static final String longitude = "longitude";
    /**
     * 纬度（用于显示附近电桩列表）
     */
    public static final String latitude = "latitude";
    public static final String firstIn = "firstIn";
    /**
     * 尝试启用的充电枪
     */
    public static final String preferVehicle = "preferVehicle";
}
