/*
 * Collects the string constants used with broadcasts. These are the receiver codes 0 to 2 and two
 * further message codes. There are also intent action strings to refresh the home screen, the
 * map's station list, the main activity and the balance screen, and to close the scan screen. A
 * sender and its receiver must use the same constant, because actions match only on the exact
 * string.
 */
package lanralix.app.com.global;

public class ReceiverConfig {

    //广播接收器code

    public final static String receiverCode = "0";

    //与receiverCode绑定，广播查看扫码界面刷新站点列表
    public final static String receiverCode1 = "1";

    //与receiverCode绑定，首页界面刷新余额
    public final static String receiverCode2 = "2";

    //广播接收器名称

    //开始充电广播接收器 更新 adapter
    public final static String MESSAGE_RECEIVED_toRefreshHomeFragment = "lanralix.app.com.toRefreshHomeFragment.intent.MESSAGE_RECEIVED";

    //扫码页面刷新站点列表
    public final static String MESSAGE_RECEIVED_toRefreshMap = "lanralix.app.com.toRefreshMap.intent.MESSAGE_RECEIVED";

    //退出登录
    public static final String MESSAGE_RECEIVED_toUpdateMainActivity_ReceiverCode1 = "1000";

    //忘记密码
    public static final String MESSAGE_RECEIVED_toUpdateMainActivityToLogin_ReceiverCode1 = "4002";

    //退出登录
    public final static String MESSAGE_RECEIVED_toUpdateMainActivity = "business.com.businessapp.receiverCode_toUpdateMainActivity.intent.MESSAGE_RECEIVED";

    //用户余额支付成功后 更新余额数据
    public final static String MESSAGE_RECEIVED_toUpdateBalancePayActivity = "business.com.businessapp.receiverCode_toUpdateBalancePayActivity.intent.MESSAGE_RECEIVED";


    //关闭扫码页面
    public final static String MESSAGE_RECEIVED_toCloseScanActivity = "business.com.businessapp.receiverCode_toCloseScanActivity.intent.MESSAGE_RECEIVED";

}
