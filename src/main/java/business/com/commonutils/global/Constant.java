/*
 * Holds app-wide string constants: an app code, a platform value, a data format, and source and
 * route codes, each followed by its value string. Every field is static final except WXAPPID.
 */
package business.com.commonutils.global;

public class Constant {
    /**
     * Non-final, so any code can overwrite it at runtime, and readers see whatever value was
     * assigned last.
     */
    public static String WXAPPID = "YOUR_WX_APP_ID";

    public static final String platform = "2";
    public static final String APPCODE = "zwExpress";
    public static final String MESSAGE = "message";

    public static final String APPID = "";
    public static final String AppSecret = "";
    public static final String DATAFORMAT = "json";

    //消息推送
    public static final String PUSH_WX_LOGIN = ""; //登录
    public static final String PUSH_WX_PAY = ""; //支付

    //友盟key
    /*数据来源code*/
    public static final String UM_BASICCOMPONENT_DATASOURCE_NETWORK_CODE = "network";/*网络*/
    /**
     * Each code name is followed by a *_VALUE numeric string, and the two together form a pair.
     */
    public static final String UM_BASICCOMPONENT_DATASOURCE_NETWORK_CODE_VALUE = "1000";
    /**
     * This pair is named inconsistently, with DBCODE for the code and DB_CODE_VALUE for the value,
     * so refer to each by its exact name.
     */
    public static final String UM_BASICCOMPONENT_DATASOURCE_DBCODE = "db";/*数据库*/
    public static final String UM_BASICCOMPONENT_DATASOURCE_DB_CODE_VALUE = "1001";
    public static final String UM_BASICCOMPONENT_DATASOURCE_XML_CODE = "xml";/*XML*/
    public static final String UM_BASICCOMPONENT_DATASOURCE_XML_CODE_VALUE = "1002";

    /*路由链接 value*/
    public static final String UM_BASICCOMPONENT_ROUTE_CODE = "route";
    public static final String UM_BASICCOMPONENT_ROUTE_CODE_VALUE = "2000";

    /*根组件*/
    public static final String UM_BASICCOMPONENT_EVENT = "basicComponentID";
}
