package lanralix.server;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Routes of the replacement server for account (login, register, SMS codes, password, agreement). */
class AccountRoutes {
    /** validateCodeType values the app sends. */
    static final String REGISTER = "1", FORGET = "2", CHANGE_PHONE = "3", LOGIN = "4";

    private final ReplacementServer s;

    AccountRoutes(ReplacementServer s) {
        this.s = s;
        s.route("common/checkMobile", r -> {
            Map<String, String> data = new HashMap<>();
            data.put("ifExist", user(r.param("mobile")) != null ? "1" : "0");
            return ReplacementServer.ok(data);
        });
        s.route("common/getValidateCode", this::sendCode);
        s.route("register", r -> {
            String mobile = r.param("mobile");
            if (user(mobile) != null) {
                return ReplacementServer.fail("-1", "该手机号已注册");
            }
            if (r.param("password").isEmpty()) {
                return ReplacementServer.fail("-1", "密码不能为空");
            }
            if (!s.store.useSmsCode(mobile, REGISTER, r.param("validateCode"))) {
                return ReplacementServer.fail("-1", "验证码错误");
            }
            s.store.createUser(mobile, r.param("password"));
            return ReplacementServer.ok("注册成功", null);
        });
        s.route("loginWithoutCaptcha", r -> {
            Store.User u = user(r.param("loginName"));
            if (u == null || !u.checkPassword(r.param("password"))) {
                return ReplacementServer.fail("-1", "用户名或密码错误");
            }
            return session(u);
        });
        // A code login of an unknown number opens its account.
        s.route("login", r -> {
            String mobile = r.param("loginName");
            if (!s.store.useSmsCode(mobile, LOGIN, r.param("validateCode"))) {
                return ReplacementServer.fail("-1", "验证码错误");
            }
            Store.User u = user(mobile);
            return session(u != null ? u : s.store.createUser(mobile, null));
        });
        // An openId bound to no account answers an empty sessionId: the app then binds a phone.
        s.route("loginThirdparty", r -> {
            if (r.param("openId").isEmpty()) {
                return ReplacementServer.fail("-1", "授权失败");
            }
            for (Store.User u : s.store.usersByPhone.values()) {
                if (r.param("openId").equals(u.openId) && r.param("openType").equals(u.openType)) {
                    return session(u);
                }
            }
            Map<String, String> data = new HashMap<>();
            data.put("sessionId", "");
            return ReplacementServer.ok(data);
        });
        s.route("bindThirdparty", r -> {
            String mobile = r.param("mobile");
            if (r.param("openId").isEmpty()) {
                return ReplacementServer.fail("-1", "授权失败");
            }
            if (!s.store.useSmsCode(mobile, LOGIN, r.param("validateCode"))) {
                return ReplacementServer.fail("-1", "验证码错误");
            }
            Store.User u = user(mobile);
            if (u == null) {
                u = s.store.createUser(mobile, null);
            }
            u.openId = r.param("openId");
            u.openType = r.param("openType");
            return session(u);
        });
        s.route("forgetPassword", r -> {
            String mobile = r.param("mobile");
            Store.User u = user(mobile);
            if (u == null) {
                return ReplacementServer.fail("-1", "该手机号未注册");
            }
            if (r.param("newPassword").isEmpty()) {
                return ReplacementServer.fail("-1", "密码不能为空");
            }
            if (!s.store.useSmsCode(mobile, FORGET, r.param("validateCode"))) {
                return ReplacementServer.fail("-1", "验证码错误");
            }
            u.setPassword(r.param("newPassword"));
            return ReplacementServer.ok("密码修改成功", null);
        });
        s.route("agreementUrl", r -> {
            Map<String, String> data = new HashMap<>();
            data.put("agreementUrl", s.baseUrl() + "agreement.html");
            return ReplacementServer.ok(data);
        });
        s.route("/agreement.html", r -> new ReplacementServer.Raw(
                ("<html><head><meta charset=\"utf-8\"><title>用户协议</title></head><body><h3>用户协议</h3>"
                        + "<p>欢迎使用本充电服务。注册或登录即表示您同意按本协议使用充电、支付与账户服务。</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8"));
    }

    /** Makes and prints a code; register and change-phone codes need a free number, reset codes a taken one. */
    private Object sendCode(ReplacementServer.Req r) {
        String mobile = r.param("mobile");
        String type = r.param("validateCodeType");
        if (!type.matches("[1-4]")) {
            return ReplacementServer.fail("-1", "验证码类型错误");
        }
        if (!mobile.matches("1\\d{10}")) {
            return ReplacementServer.fail("-1", "请输入正确的手机号码");
        }
        if ((REGISTER.equals(type) || CHANGE_PHONE.equals(type)) && user(mobile) != null) {
            return ReplacementServer.fail("-1", "该手机号已注册");
        }
        if (FORGET.equals(type) && user(mobile) == null) {
            return ReplacementServer.fail("-1", "该手机号未注册");
        }
        String code = s.store.newSmsCode(mobile, type);
        // The code is only printed to this server's output, so no text message reaches the phone,
        // unlike a real SMS code service, which sends it there; to finish register, login, bind or
        // reset, read the code from this output and enter it in the app.
        s.print("SMS code for " + mobile + " (type " + type + "): " + code);
        return ReplacementServer.ok("验证码已发送", null);
    }

    private Store.User user(String mobile) {
        return s.store.usersByPhone.get(mobile);
    }

    private Object session(Store.User u) {
        Map<String, String> data = new HashMap<>();
        data.put("sessionId", s.store.login(u));
        return ReplacementServer.ok(data);
    }
}
