/*
 * Collects server endpoint paths for the app's features: one base address, API_PATH, and many
 * relative paths under rest/app/v3. The paths have no leading slash, while API_PATH ends with one,
 * so joining them by concatenation gives exactly one slash between the two. Only API_PATH is
 * mutable, so changing it points every path at a new server while the paths themselves stay fixed.
 * Paths are grouped by feature: pile applications, login, lookups, user profile, wallet, stations,
 * charging, orders, authentication, favourites and account cancellation.
 */
package business.com.commonutils.global;

/**
 * A final class whose members are all static fields, so it carries no instance state.
 */
public final class URLRoot {

	/**
	 * Non-final and public, so it can be reassigned at runtime. Strings built from it earlier keep
	 * the old base, and only later concatenations use the new one.
	 */
	public static String API_PATH = "https://openapi.service.example/";

	/**
	 * Upload path under common/. Concatenated with API_PATH, it becomes the base followed by
	 * rest/app/v3/common/uploadImg.
	 */
	public static final String FILE_UPLOAD_URL = "rest/app/v3/common/uploadImg"; //图片上传
	//适用桩
	public static final String ACTION_pileApply_URL = "rest/app/v3/pile/apply/submit"; // 适用桩申请
	/**
	 * The query and submit paths share the pile/apply/ prefix.
	 */
	public static final String ACTION_PILE_QUERY_URL = "rest/app/v3/pile/apply/queryHistory"; // 适用桩申请查询
	//HomePage
	public static final String ACTION_GET_HOMESHOW = "rest/app/v3/common/getDataShow"; // 首页占位信息
	//login
	public static final String ACTION_checkMobile_URL = "rest/app/v3/common/checkMobile";// 验证手机号
	/**
	 * checkMobile and getValidateCode sit under common/, while register and login sit directly
	 * under rest/app/v3.
	 */
	public static final String ACTION_getValidateCode_URL = "rest/app/v3/common/getValidateCode";// 发送验证码
	public static final String ACTION_register_URL = "rest/app/v3/register";// 注册
	public static final String ACTION_login_URL = "rest/app/v3/login";// 登录
	public static final String ACTION_loginWithoutCaptcha_URL = "rest/app/v3/loginWithoutCaptcha";// 免密登录
	/**
	 * According to its comment, this path returns an authorisation token that the bind path below
	 * works with.
	 */
	public static final String ACTION_loginThirdparty_URL = "rest/app/v3/loginThirdparty";// 第三方登录 返回授权token
	public static final String ACTION_bindThirdparty_URL = "rest/app/v3/bindThirdparty";// 第三方绑定
	public static final String ACTION_forgetPassword_URL = "rest/app/v3/forgetPassword";// 忘记密码
	public static final String ACTION_agreementUrl_URL = "rest/app/v3/agreementUrl";// 注册协议地址

	/**
	 * Under auth/, alongside the save and get driver-auth paths further down.
	 */
	public static final String ACTION_cancelVerifyTaxi_URL = "rest/app/v3/auth/cancelTaxiDriverInfo"; // 取消出租车认证
	/**
	 * These lookup lists (areas, stations, operators, tags, companies) all live under common/.
	 */
	public static final String ACTION_getShaAreas_URL = "rest/app/v3/common/getShaAreas"; // 获取行政区
	public static final String ACTION_getStationList_URL = "rest/app/v3/common/getStationList"; // 获取场站列表
	public static final String ACTION_getOperators_URL = "rest/app/v3/common/getOperators"; // 获取运营商列表
	public static final String ACTION_getTagList_URL= "rest/app/v3/common/getTagList"; // 获取标签列表
	public static final String ACTION_getTaxiCompanyList_URL = "rest/app/v3/common/getTaxiCompanys"; // 获取公司列表
	
	//个人信息
	public static final String ACTION_PersonalInfo_URL = "rest/app/v3/user/getBaseInfo"; // 获取个人信息
	/**
	 * Both this constant and ACTION_PersonalInfo_URL are described as fetching personal info, but
	 * they use different paths: user/preview here and user/getBaseInfo above.
	 */
	public static final String ACTION_getUserinfo_URL = "rest/app/v3/user/preview"; // 获取个人信息
	/**
	 * Despite "get" in its name, this is the user/saveBaseInfo path, the write counterpart of
	 * getBaseInfo.
	 */
	public static final String ACTION_getPersonal_URL = "rest/app/v3/user/saveBaseInfo"; // 保存个人信息
	public static final String ACTION_setAvatar_URL = "rest/app/v3/user/setAvatar"; // 修改头像
	public static final String ACTION_updatePhone_URL = "rest/app/v3/user/setMobile"; // 修改手机
	public static final String ACTION_getUserFeedbackList_URL = "rest/app/v3/user/feedbackList";//获取我的反馈列表
	public static final String ACTION_updatePassword_URL = "rest/app/v3/user/setPassword"; // 修改密码
	public static final String ACTION_getUserCommentList_URL = "rest/app/v3/user/commentList"; // 获取用户评论列表
	/**
	 * Charging order list. The order detail and order pay paths further down share the order/
	 * prefix.
	 */
	public static final String ACTION_getOrderList_URL = "rest/app/v3/order/list"; // 获取充电订单列表
	public static final String ACTION_getCouponList_URL = "rest/app/v3/coupon/list"; // 获取用户优惠券列表
	/**
	 * Unlike coupon/list, this returns the coupons usable on an order.
	 */
	public static final String ACTION_getCouponAvaliableList_URL = "rest/app/v3/coupon/avaliable"; // 获取订单可用优惠券列表
	public static final String ACTION_getCouponRules_URL = "rest/app/v3/coupon/rules"; // 获取优惠券规则
	public static final String ACTION_getIntegralList_URL = "rest/app/v3/user/integralList"; // 获取积分列表
	/**
	 * Shares the order/pay prefix with ACTION_getOrderpay_URL, adding /result.
	 */
	public static final String ACTION_getPayResult_URL = "rest/app/v3/order/pay/result"; // 获取支付结果
	public static final String ACTION_getIntegralRuleUrl_URL = "rest/app/v3/integralRuleUrl"; // 积分规则url
	public static final String ACTION_getActivityContent_URL = "rest/app/v3/cms/activityContent"; // 获取活动详情
	public static final String ACTION_getActivity_URL = "rest/app/v3/cms/activity"; // 获取最新活动列表
	public static final String ACTION_getVersionInfo_URL = "rest/app/v3/update"; // 获取App版本信息
	/**
	 * Logout sits directly under rest/app/v3, like login.
	 */
	public static final String ACTION_logout_URL = "rest/app/v3/logout"; // 退出登录

	//扫描
	public static final String ACTION_getscan_URL = "rest/app/v3/charging/scan"; // 扫描
	//获取支付方式信息
	public static final String ACTION_getpayinfo_URL = "rest/app/v3/recharge/pay"; // 获取支付方式信息

	//钱包
	public static final String ACTION_getBalance_URL = "rest/app/v3/user/getBalance"; // 余额
	/**
	 * Wallet paths are under user/, as are getBalanceList and judgeRefund later on.
	 */
	public static final String ACTION_getRefund_URL = "rest/app/v3/user/getRefund"; //退款

	//充电首页站点信息
	public static final String ACTION_getSiteList_URL = "rest/app/v3/station/list"; //充电站点列表
	/**
	 * station/preview is distinct from user/preview used by ACTION_getUserinfo_URL, despite the
	 * shared last segment.
	 */
	public static final String ACTION_getSiteDetail_URL = "rest/app/v3/station/preview"; //充电站点详情
	/**
	 * Comments are saved and listed through separate station/ paths.
	 */
	public static final String ACTION_getSaveComment_URL = "rest/app/v3/station/saveComment"; //保存站点评论
	public static final String ACTION_getCommentList_URL = "rest/app/v3/station/getCommentList"; //充电站点评论

	//主动充电设备启动
	public static final String ACTION_getchargingstart_URL = "rest/app/v3/charging/start"; //设备启动
	//主动充电设备停止
	public static final String ACTION_getChargeingStop_URL = "rest/app/v3/charging/stop";  //设备停止
    //主动充电设备query
    public static final String ACTION_getchargingquery_URL = "rest/app/v3/charging/query"; //设备查询

	//主动充电被动充电查询
	public static final String ACTION_getunpaidCheck_URL = "rest/app/v3/order/unpaidCheck";  //未支付订单检查
    //获取消息提示
    public static final String ACTION_getTips_URL = "rest/app/v3/getTips"; //获取提示信息

	//反馈
	public static final String ACTION_getfeedback_URL = "rest/app/v3/station/feedback"; // 反馈

	//订单详情
	public static final String ACTION_getOrderDetailInfo_URL = "rest/app/v3/order/detail"; //充电信息

    //充值信息
	public static final String ACTION_getBalanceList_URL = "rest/app/v3/user/getBalanceList"; //充值

	//简单订单数据接口
	public static final String ACTION_getOrderpay_URL = "rest/app/v3/order/pay"; //充电后提交支付信息

	//地图信息
	public static final String ACTION_map_URL = "rest/app/v3/station/map"; //地图信息

	//分时电价
	public static final String ACTION_getDianjiaList_URL = "rest/app/v3/station/feeTimeSlot"; //分时电价信息

	/**
	 * Among many station/ paths that split a station's data into service info, summary, equipment,
	 * fee and time-slot pricing.
	 */
	public static final String ACTION_getServiceInfo_URL = "rest/app/v3/station/serviceInfo"; //服务信息

	//站点汇总信息
	public static final String ACTION_summaryInfo_URL = "rest/app/v3/station/summaryInfo"; //汇总信息

	//站点设备信息
	public static final String ACTION_getEquipments_URL = "rest/app/v3/station/equipments"; //设备信息

	//充电功能信息
	public static final String ACTION_getFeiyongInfo_URL = "rest/app/v3/station/fee"; //费用信息

	//条码查询
	public static final String ACTION_getqueryByCardNo_URL = "rest/app/v3/recharge/queryByCardNo"; //条码查询

	//打印充电小票
	public static final String ACTION_getChargingPrintTicket_URL = "rest/app/v3/charging/printTicket"; //打印充电小票

	//点评标签
	public static final String ACTION_getCommentTagInfo_URL = "rest/app/v3/station/getCommentTagInfo"; //点评标签信息

	//夜间C设备
	public static final String ACTION_getNightInfo_URL = "rest/app/v3/getPersonalStationRegister";
	/**
	 * The get and save pair sits directly under rest/app/v3, with no station/ segment.
	 */
	public static final String ACTION_submitNightInfo_URL = "rest/app/v3/savePersonalStationRegister";

	//用户认证
	public static final String ACTION_getVerifyRealname_URL = "rest/app/v3/auth/saveUserAuthInfo"; //实名认证
	/**
	 * Each authentication type pairs a save*AuthInfo path with a get*AuthInfo path, both under
	 * auth/.
	 */
	public static final String ACTION_getVerifyRealnameInfo_URL = "rest/app/v3/auth/getUserAuthInfo"; //实名认证
	public static final String ACTION_getVerifyCarType_URL = "rest/app/v3/auth/saveCarAuthInfo"; //车型认证
	public static final String ACTION_getVerifyCarTypeInfo_URL = "rest/app/v3/auth/getCarAuthInfo"; //车型认证
	/**
	 * The taxi-named constants use DriverAuthInfo paths, while cancelling uses
	 * cancelTaxiDriverInfo above.
	 */
	public static final String ACTION_getVerifyTaxi_URL = "rest/app/v3/auth/saveDriverAuthInfo"; //出租车认证
	public static final String ACTION_getVerifyTaxiInfo_URL = "rest/app/v3/auth/getDriverAuthInfo"; //出租车认证

	//收藏
	public static final String ACTION_getSiteCollectList_URL = "rest/app/v3/station/favorite/list";// 站点收藏列表
	/**
	 * One path serves both adding and removing a favourite, per its comment, so the path alone
	 * does not say which action is taken.
	 */
	public static final String ACTION_getSiteCollect_URL = "rest/app/v3/station/favorite";// 收藏和取消收藏
	/**
	 * Usage-situation list under station/, separate from the favourite paths.
	 */
	public static final String ACTION_getSiteUseinfoList_URL = "rest/app/v3/station/useSituation";// 站点使用情况列表

	//注销用户
	public static final String ACTION_DESTROY_URL = "rest/app/v3/user/cancelAccount";
	/**
	 * CANCEL maps to cancelAccountCheck, while DESTROY maps to cancelAccount itself, so the names
	 * do not match the path endings.
	 */
	public static final String ACTION_CANCEL_URL = "rest/app/v3/user/cancelAccountCheck";

	// 获取用户是否支持发票和退款资格
	public static final String ACTION_judgeRefund_URL = "rest/app/v3/user/judgeRefund";

}
