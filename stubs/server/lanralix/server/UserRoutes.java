package lanralix.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static lanralix.server.ReplacementServer.fail;
import static lanralix.server.ReplacementServer.notLoggedIn;
import static lanralix.server.ReplacementServer.ok;
import static lanralix.server.ReplacementServer.page;

/**
 * Routes of the replacement server for the My tab (profile, verifications, points, wallet, account closing).
 * Per-user values live in Store.User.props; lists in store.list(...) as Map entries with a userId:
 * "integral" {businessType, integralNum, creTime}, "balanceDetails" {orderType, money, finishTime},
 * "refunds" {amount, status "0" in progress, refundResponse}; recharges go to the order routes' "payOrders".
 */
class UserRoutes {
    private final ReplacementServer s;
    private final Store store;
    /** Recharge cards by number: cardNo, pwdMd5, amount, used ("1" once spent). */
    private final Map<String, Map<String, String>> cards = new LinkedHashMap<>();
    private int nextNo = 1;
    /** validateCodeType of the SMS code that confirms closing the account: a code to the account's own phone, as for login. */
    static final String CANCEL_CODE_TYPE = AccountRoutes.LOGIN;

    UserRoutes(ReplacementServer s) {
        this.s = s;
        this.store = s.store;
        JsonElement seed = store.seed.get("my");
        if (seed != null && seed.getAsJsonObject().has("rechargeCards")) {
            for (JsonElement e : seed.getAsJsonObject().getAsJsonArray("rechargeCards")) {
                JsonObject o = e.getAsJsonObject();
                Map<String, String> c = new HashMap<>();
                c.put("cardNo", o.get("cardNo").getAsString());
                c.put("amount", o.get("amount").getAsString());
                c.put("pwdMd5", o.has("passwordMd5") ? o.get("passwordMd5").getAsString()
                        : ReplacementServer.md5(o.get("password").getAsString()));
                c.put("used", "0");
                cards.put(c.get("cardNo"), c);
            }
        }

        // profile
        user("user/preview", (req, u) -> {
            Map<String, String> d = new HashMap<>();
            d.put("balance", money(u.balance));
            d.put("integral", String.valueOf(u.integral));
            int coupons = 0;
            for (Object o : OrderRoutes.userCoupons(s, u)) {
                Map<?, ?> m = (Map<?, ?>) o;
                if (u.userId.equals(m.get("userId")) && "0".equals(m.get("status"))) {
                    coupons++;
                }
            }
            d.put("couponNum", String.valueOf(coupons));
            d.put("mb", u.phone);
            d.put("userGrade", String.valueOf(Math.min(5, 1 + u.integral / 500)));
            d.put("userAuthStatus", u.prop("userAuthStatus"));
            d.put("carAuthStatus", u.prop("carAuthStatus"));
            d.put("driverAuthStatus", u.prop("driverAuthStatus"));
            d.put("avatarUrl", u.prop("avatarUrl"));
            return ok(d);
        });
        user("user/getBaseInfo", (req, u) -> ok(props(u, "", "userName", "gender", "bornDate", "curAreaId", "curAddress")));
        user("user/saveBaseInfo", (req, u) -> {
            if (req.param("userName").trim().isEmpty()) {
                return fail("-1", "名字不能为空");
            }
            if (!req.param("curAreaId").isEmpty() && areaName(req.param("curAreaId")) == null) {
                return fail("-1", "区域不存在");
            }
            save(req, u, "", "userName", "gender", "bornDate", "curAreaId", "curAddress");
            return ok("保存成功", null);
        });
        user("user/setAvatar", (req, u) -> {
            if (req.param("avatarUrl").isEmpty()) {
                return fail("-1", "头像不能为空");
            }
            u.props.put("avatarUrl", req.param("avatarUrl"));
            Map<String, String> d = new HashMap<>();
            d.put("imgUrl", req.param("avatarUrl"));
            return ok("头像已更新", d);
        });
        s.route("common/getShaAreas", req -> ok(seedList("areas")));
        s.route("common/getTaxiCompanys", req -> ok(seedList("taxiCompanys")));
        s.route("integralRuleUrl", req -> {
            Map<String, String> d = new HashMap<>();
            d.put("integralRuleUrl", seed == null ? "" : seed.getAsJsonObject().get("integralRuleUrl").getAsString());
            return ok(d);
        });

        // verifications: status "" none, "0" pending review, "1" passed, "2" refused (remark), driver "3" expired
        user("auth/getUserAuthInfo", (req, u) -> ok(authInfo(u, "user", "name", "cardNum", "cardImgFront", "cardImgBack")));
        user("auth/saveUserAuthInfo", (req, u) -> {
            if (busy(u, "userAuthStatus")) {
                return fail("-1", "实名认证已提交");
            }
            if (req.param("name").trim().isEmpty() || !idCardValid(req.param("cardNum").trim())
                    || req.param("cardImgFront").isEmpty() || req.param("cardImgBack").isEmpty()) {
                return fail("-1", "认证信息不完整或身份证号有误");
            }
            save(req, u, "user.", "name", "cardNum", "cardImgFront", "cardImgBack");
            return submitted(u, "userAuthStatus", "user");
        });
        user("auth/getCarAuthInfo", (req, u) -> ok(authInfo(u, "car", "carType", "carNo", "carImg")));
        user("auth/saveCarAuthInfo", (req, u) -> {
            if (busy(u, "carAuthStatus")) {
                return fail("-1", "车型认证已提交");
            }
            if (req.param("carType").isEmpty() || req.param("carNo").trim().isEmpty() || req.param("carImg").isEmpty()) {
                return fail("-1", "认证信息不完整");
            }
            save(req, u, "car.", "carType", "carNo", "carImg");
            return submitted(u, "carAuthStatus", "car");
        });
        user("auth/getDriverAuthInfo", (req, u) -> {
            Map<String, String> d = authInfo(u, "driver", "companyId", "certNo", "certImg");
            d.put("companyName", companyName(d.get("companyId")));
            return ok(d);
        });
        user("auth/saveDriverAuthInfo", (req, u) -> {
            if (busy(u, "driverAuthStatus")) {
                return fail("-1", "司机认证已提交");
            }
            if (companyName(req.param("companyId")).isEmpty() || req.param("certNo").trim().isEmpty() || req.param("certImg").isEmpty()) {
                return fail("-1", "认证信息不完整");
            }
            save(req, u, "driver.", "companyId", "certNo", "certImg");
            return submitted(u, "driverAuthStatus", "driver");
        });
        user("auth/cancelTaxiDriverInfo", (req, u) -> {
            if (u.prop("driverAuthStatus").isEmpty()) {
                return fail("-1", "尚未认证");
            }
            u.props.keySet().removeIf(k -> k.startsWith("driver."));
            u.props.remove("driverAuthStatus");
            return ok("已取消认证", null);
        });

        // lists
        user("user/integralList", (req, u) -> ok(page(req, mine("integral", u, "businessType", "integralNum", "creTime"))));
        user("user/feedbackList", (req, u) -> ok(page(req, mine("feedback", u,
                "stationName", "creTime", "content", "response", "imgUrls", "tagNames", "operatorId", "stationId"))));
        user("user/commentList", (req, u) -> ok(page(req, mine("comments", u,
                "stationName", "commentDate", "content", "score", "commentImgs", "operatorId", "stationId", "userName", "avatarUrl"))));

        // password, phone, logout, closing the account
        user("user/setPassword", (req, u) -> {
            if (!u.checkPassword(req.param("oldPassword"))) {
                return fail("-1", "原密码错误");
            }
            if (!req.param("newPassword").matches("^(?=.*\\d)(?=.*[A-Za-z]).{6,16}$")) {
                return fail("-1", "新密码格式错误");
            }
            u.setPassword(req.param("newPassword"));
            return ok("密码修改成功", null);
        });
        user("user/setMobile", (req, u) -> {
            String mobile = req.param("newMobile");
            if (store.usersByPhone.containsKey(mobile)) {
                return fail("-1", "该手机号已注册");
            }
            if (!store.useSmsCode(mobile, "3", req.param("validateCode"))) {
                return fail("-1", "验证码错误");
            }
            store.usersByPhone.remove(u.phone);
            u.phone = mobile;
            store.usersByPhone.put(mobile, u);
            return ok("手机号修改成功", null);
        });
        s.route("logout", req -> {
            store.logout(req.param("sessionId"));
            return ok("已退出登录", null);
        });
        user("user/cancelAccountCheck", (req, u) -> cancelCheck(u));
        user("user/cancelAccount", (req, u) -> {
            ReplacementServer.Reply refused = cancelCheck(u);
            if (!"0".equals(refused.code)) {
                return refused;
            }
            if (!store.useSmsCode(u.phone, CANCEL_CODE_TYPE, req.param("validateCode"))) {
                return fail("-1", "验证码错误");
            }
            store.usersByPhone.remove(u.phone);
            store.sessions.values().removeIf(x -> x == u);
            s.print("account " + u.userId + " closed, reason: " + req.param("remark"));
            return ok("账户已注销", null);
        });

        // wallet
        user("user/getBalance", (req, u) -> ok(amount(u.balance)));
        user("user/getBalanceList", (req, u) -> {
            // recharges and refunds kept here, plus the charging orders the order routes settled from the balance
            List<Map<String, String>> all = mine("balanceDetails", u, "orderType", "money", "finishTime");
            for (Object o : store.list("orders")) {
                Map<?, ?> m = (Map<?, ?>) o;
                if (u.userId.equals(m.get("userId")) && m.get("accountPayMoney") != null && m.get("stopMillis") != null) {
                    Map<String, String> e = new HashMap<>();
                    e.put("orderType", "0");
                    e.put("money", "-" + m.get("accountPayMoney"));
                    e.put("finishTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong((String) m.get("stopMillis")))));
                    all.add(e);
                }
            }
            all.sort((a, b) -> b.get("finishTime").compareTo(a.get("finishTime")));
            return ok(page(req, all));
        });
        user("user/judgeRefund", (req, u) -> {
            Map<String, Object> r = pendingRefund(u);
            if (r != null) {
                return new ReplacementServer.Reply("2", "退款处理中", amount(Double.parseDouble((String) r.get("amount"))));
            }
            if (u.balance > 0) {
                return new ReplacementServer.Reply("1", "可申请退款", amount(u.balance));
            }
            return new ReplacementServer.Reply("3", "余额为0，无可退金额", amount(0));
        });
        user("user/getRefund", (req, u) -> {
            Map<String, Object> r = pendingRefund(u);
            String code = "2";
            if (r == null) {
                if (u.balance <= 0) {
                    return fail("-1", "余额为0，无可退金额");
                }
                r = new HashMap<>();
                r.put("userId", u.userId);
                r.put("amount", money(u.balance));
                r.put("status", "0");
                List<Map<String, String>> steps = new ArrayList<>();
                steps.add(step("退款申请已提交", "退款金额" + money(u.balance) + "元"));
                steps.add(step("退款处理中", "预计1-3个工作日原路退回"));
                r.put("refundResponse", steps);
                store.list("refunds").add(r);
                balanceEntry(u, "2", "-" + money(u.balance));
                u.balance = 0;
                code = "1";
            }
            Map<String, Object> d = new HashMap<>();
            d.put("refundResponse", r.get("refundResponse"));
            return new ReplacementServer.Reply(code, "1".equals(code) ? "退款申请已提交" : "退款处理中", d);
        });

        // top-up
        user("recharge/queryByCardNo", (req, u) -> {
            Map<String, String> c = cards.get(req.param("rechargeCardNo").trim());
            if (c == null) {
                return fail("-1", "充值卡不存在");
            }
            if ("1".equals(c.get("used"))) {
                return fail("-1", "充值卡已使用");
            }
            return ok(amount(Double.parseDouble(c.get("amount"))));
        });
        user("recharge/pay", (req, u) -> {
            String channel = req.param("channel");
            Map<String, Object> d = new HashMap<>();
            String orderNo = "R" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (nextNo++);
            d.put("orderNo", orderNo);
            if ("7".equals(channel)) {
                Map<String, String> c = cards.get(req.param("rechargeCardNo").trim());
                if (c == null) {
                    return fail("-1", "充值卡不存在");
                }
                if ("1".equals(c.get("used"))) {
                    return fail("-1", "充值卡已使用");
                }
                if (!c.get("pwdMd5").equals(ReplacementServer.md5(req.param("rechargeCardPwd")))) {
                    return fail("-1", "充值卡密码错误");
                }
                double amount = Double.parseDouble(c.get("amount"));
                c.put("used", "1");
                u.balance += amount;
                balanceEntry(u, "3", money(amount));
                rechargeOrder(u, orderNo, amount, channel, "paid");
                d.put("orderInfo", "true");
                return ok("充值成功", d);
            }
            double amount = req.doubleParam("payAmount", 0);
            if (amount <= 0) {
                return fail("-1", "充值金额需大于0");
            }
            if ("0".equals(channel)) {
                d.put("orderInfo", "app_id=2021000000000000&biz_content={\"out_trade_no\":\"" + orderNo
                        + "\",\"total_amount\":\"" + money(amount) + "\",\"subject\":\"余额充值\"}&method=alipay.trade.app.pay");
            } else if ("3".equals(channel)) {
                JsonObject o = new JsonObject();
                o.addProperty("partnerid", "1900000109");
                o.addProperty("prepayid", "wx" + orderNo);
                o.addProperty("package", "Sign=WXPay");
                o.addProperty("noncestr", ReplacementServer.md5(orderNo).substring(0, 16));
                o.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                o.addProperty("sign", ReplacementServer.md5(orderNo + "Sign=WXPay").toUpperCase());
                d.put("orderInfo", o.toString());
            } else {
                return fail("-1", "不支持的支付方式");
            }
            rechargeOrder(u, orderNo, amount, channel, "pending");
            return ok(d);
        });

        // night-charging registration
        String[] night = {"name", "companyId", "fleet", "enterpriseAge", "homeAddress", "areaId", "selfParkingFlag",
                "electricityApplyFlag", "unifiedInstallFlag", "nightParkSaturation", "preferParkingLot", "mobile", "habitTime"};
        user("getPersonalStationRegister", (req, u) -> {
            Map<String, String> d = props(u, "night.", night);
            if (d.get("mobile").isEmpty()) {
                d.put("mobile", u.phone);
            }
            d.put("userId", u.userId);
            d.put("status", u.prop("night.status"));
            return ok(d);
        });
        user("savePersonalStationRegister", (req, u) -> {
            if (req.param("name").trim().isEmpty() || req.param("mobile").trim().isEmpty()) {
                return fail("-1", "姓名和手机号不能为空");
            }
            save(req, u, "night.", night);
            u.props.put("night.status", "0");
            return ok("提交成功", new HashMap<>());
        });
    }

    /** A route that needs a logged-in user. */
    private interface UserRoute {
        Object handle(ReplacementServer.Req req, Store.User u) throws Exception;
    }

    private void user(String path, UserRoute r) {
        s.route(path, req -> {
            Store.User u = req.user();
            return u == null ? notLoggedIn() : r.handle(req, u);
        });
    }

    /** Why the account cannot be closed, or "0". */
    private ReplacementServer.Reply cancelCheck(Store.User u) {
        if (!u.prop("enterpriseId").isEmpty()) {
            return fail("5001", "大客户子账户");
        }
        if (Math.abs(u.balance) >= 0.005) {
            return fail("5002", "余额不为0");
        }
        if ("1".equals(u.prop("abnormal"))) {
            return fail("5003", "账户异常");
        }
        for (Object o : store.list("orders")) {
            // every order state but paid (OrderRoutes.PAID) is unfinished
            if (u.userId.equals(((Map<?, ?>) o).get("userId")) && !OrderRoutes.PAID.equals(((Map<?, ?>) o).get("orderState"))) {
                return fail("5004", "有未完成的订单");
            }
        }
        if ("1".equals(u.prop("creditPay"))) {
            return fail("5005", "已绑定信用支付");
        }
        return ok("可以注销", null);
    }

    private static boolean busy(Store.User u, String status) {
        return "0".equals(u.prop(status)) || "1".equals(u.prop(status));
    }

    private static ReplacementServer.Reply submitted(Store.User u, String status, String prefix) {
        u.props.put(status, "0");
        u.props.remove(prefix + ".remark");
        return ok("提交成功，请等待审核", null);
    }

    private static Map<String, String> authInfo(Store.User u, String prefix, String... keys) {
        Map<String, String> d = props(u, prefix + ".", keys);
        d.put("auditStatus", u.prop(prefix.equals("user") ? "userAuthStatus" : prefix + "AuthStatus"));
        d.put("remark", u.prop(prefix + ".remark"));
        return d;
    }

    private static Map<String, String> props(Store.User u, String prefix, String... keys) {
        Map<String, String> d = new HashMap<>();
        for (String k : keys) {
            d.put(k, u.prop(prefix + k));
        }
        return d;
    }

    private static void save(ReplacementServer.Req req, Store.User u, String prefix, String... keys) {
        for (String k : keys) {
            u.props.put(prefix + k, req.param(k));
        }
    }

    /** The user's entries of a store list, newest first, with just the given fields. */
    private List<Map<String, String>> mine(String list, Store.User u, String... keys) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Object o : store.list(list)) {
            Map<?, ?> m = (Map<?, ?>) o;
            if (u.userId.equals(String.valueOf(m.get("userId")))) {
                Map<String, String> r = new HashMap<>();
                for (String k : keys) {
                    Object v = m.get(k);
                    r.put(k, v == null ? "" : String.valueOf(v));
                }
                out.add(0, r);
            }
        }
        return out;
    }

    private List<JsonElement> seedList(String name) {
        List<JsonElement> out = new ArrayList<>();
        JsonElement seed = store.seed.get("my");
        if (seed != null && seed.getAsJsonObject().has(name)) {
            seed.getAsJsonObject().getAsJsonArray(name).forEach(out::add);
        }
        return out;
    }

    private String areaName(String areaId) {
        for (JsonElement e : seedList("areas")) {
            if (e.getAsJsonObject().get("areaId").getAsString().equals(areaId)) {
                return e.getAsJsonObject().get("areaName").getAsString();
            }
        }
        return null;
    }

    private String companyName(String companyId) {
        for (JsonElement e : seedList("taxiCompanys")) {
            if (e.getAsJsonObject().get("companyId").getAsString().equals(companyId)) {
                return e.getAsJsonObject().get("companyName").getAsString();
            }
        }
        return "";
    }

    /** 18-digit resident ID: date of birth and the ISO 7064 check digit. */
    static boolean idCardValid(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private Map<String, Object> pendingRefund(Store.User u) {
        for (Object o : store.list("refunds")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> r = (Map<String, Object>) o;
            if (u.userId.equals(r.get("userId")) && "0".equals(r.get("status"))) {
                return r;
            }
        }
        return null;
    }

    private void balanceEntry(Store.User u, String orderType, String money) {
        Map<String, String> e = new HashMap<>();
        e.put("userId", u.userId);
        e.put("orderType", orderType);
        e.put("money", money);
        e.put("finishTime", now());
        store.list("balanceDetails").add(e);
    }

    /** A recharge payment (orderType "3") beside the order routes' payments, so order/pay/result settles its SDK outcome. */
    private void rechargeOrder(Store.User u, String orderNo, double amount, String channel, String status) {
        Map<String, String> o = new HashMap<>();
        o.put("userId", u.userId);
        o.put("orderNo", orderNo);
        o.put("orderType", "3");
        o.put("amount", money(amount));
        o.put("channel", channel);
        o.put("status", status);
        store.list("payOrders").add(o);
    }

    private static Map<String, String> step(String refund, String msg) {
        Map<String, String> m = new HashMap<>();
        m.put("refund", refund);
        m.put("refundMsg", msg);
        m.put("refundTime", now());
        return m;
    }

    private static Map<String, String> amount(double v) {
        Map<String, String> d = new HashMap<>();
        d.put("amount", money(v));
        return d;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
