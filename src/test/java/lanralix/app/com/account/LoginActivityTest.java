/*
 * Robolectric tests drive LoginActivity against the test server that the base class provides. Each
 * test seeds users in server.store, fills fields and clicks through the small helpers, then checks
 * the toast and the next started activity. A successful login is proved only when the "sessionId"
 * that the app saved resolves on the server to the expected user. The WeChat tests write the app's
 * "WXuserInfo" preferences by hand and then cycle the activity through pause and resume.
 */
package lanralix.app.com.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import lanralix.app.com.AppTestBase;
import lanralix.app.com.R;
import lanralix.app.com.account.activity.BindingPhoneActivity;
import lanralix.app.com.account.activity.LoginActivity;
import lanralix.app.com.main.MainActivity;
import lanralix.app.com.webview.BrowserActivity;
import lanralix.server.Store;

/** LoginActivity: password, SMS code and WeChat login, and the agreement. */
public class LoginActivityTest extends AppTestBase {
    private static final String PHONE = "13800000001";

    private static void text(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * Every click is followed by idle(), so the assertions that come after it read the state the
     * click set in motion.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Ticks the ck_set checkbox and returns the same activity for chaining. Every login test wraps
     * its activity in this; agreementOpensInBrowser does not.
     */
    private static LoginActivity agreed(LoginActivity a) {
        ((CheckBox) a.findViewById(R.id.ck_set)).setChecked(true);
        return a;
    }

    /**
     * Reads the session id the app kept in DataManagementCenter's sp storage. The value is
     * null-safe to compare, since userBySession of an unknown id is expected to give null (see
     * wrongSmsCodeIsRefused).
     */
    private static String session(Context c) {
        return new DataManagementCenter(c).getDataString(DataType.sp, "sessionId");
    }

    private void assertLoggedIn(Activity a, Store.User u) {
        // getNextStartedActivity pops the intent from Robolectric's queue, so each started
        // activity can be asserted only once.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(u, server.store.userBySession(session(a)));
    }

    @Test
    public void passwordLoginStoresSessionAndOpensMain() {
        Store.User u = server.store.createUser(PHONE, "abc123");
        LoginActivity a = agreed(Robolectric.buildActivity(LoginActivity.class).setup().get());
        // The password tests click ll_pwd before filling edt_pwd; the SMS tests skip it and fill
        // edt_code instead.
        click(a, R.id.ll_pwd);
        text(a, R.id.edt_phone, PHONE);
        text(a, R.id.edt_pwd, "abc123");
        click(a, R.id.cb_login);
        assertLoggedIn(a, u);
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        server.store.createUser(PHONE, "abc123");
        LoginActivity a = agreed(Robolectric.buildActivity(LoginActivity.class).setup().get());
        click(a, R.id.ll_pwd);
        text(a, R.id.edt_phone, PHONE);
        // This differs from the stored "abc123" only in its last character.
        text(a, R.id.edt_pwd, "abc124");
        click(a, R.id.cb_login);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // A null here means no screen was opened after the refused login.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void smsCodeLoginWithServerCode() {
        Store.User u = server.store.createUser(PHONE, "abc123");
        LoginActivity a = agreed(Robolectric.buildActivity(LoginActivity.class).setup().get());
        text(a, R.id.edt_phone, PHONE);
        click(a, R.id.tv_code_btn);
        // The button text has become a countdown ending in the "seconds until resend" suffix,
        // which shows that the request was accepted.
        assertTrue(((TextView) a.findViewById(R.id.tv_code_btn)).getText().toString().endsWith("s后重新获取验证码"));
        // The server stores codes under "<phone>|4", so for PHONE the key is "13800000001|4".
        String code = server.store.smsCodes.get(PHONE + "|4");
        // The code is read back from the server log and store, never from the UI.
        assertTrue(server.log.toString().contains(code));
        text(a, R.id.edt_code, code);
        click(a, R.id.cb_login);
        assertLoggedIn(a, u);
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        LoginActivity a = agreed(Robolectric.buildActivity(LoginActivity.class).setup().get());
        text(a, R.id.edt_phone, PHONE);
        click(a, R.id.tv_code_btn);
        String code = server.store.smsCodes.get(PHONE + "|4");
        // This always picks a wrong code: "111111" if the real one is "000000", otherwise
        // "000000".
        text(a, R.id.edt_code, code.equals("000000") ? "111111" : "000000");
        click(a, R.id.cb_login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // Whatever the app stored as a session must not resolve to a user.
        assertNull(server.store.userBySession(session(a)));
    }

    /** WeChat is not installed here; its answer arrives as WXEntryActivity leaves it in "WXuserInfo". */
    private ActivityController<LoginActivity> weChatAnswer(String openId) {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        click(agreed(c.get()), R.id.iv_weixin);
        // Without a WeChat client the click only shows this toast, so the reply is planted in
        // preferences next.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        c.get().getSharedPreferences("WXuserInfo", Context.MODE_PRIVATE).edit()
                .putString("WXresponseInfo", "{\"nickname\":\"小明\",\"headimgurl\":\"http://localhost/a.png\"}")
                .putString("WXopenid", openId).commit();
        // commit() has finished writing before this runs; the pause and resume cycle is what lets
        // the activity pick up the planted answer.
        c.pause().resume();
        idle();
        return c;
    }

    @Test
    public void weChatLoginOfBoundOpenId() {
        Store.User u = server.store.createUser(PHONE, "abc123");
        // Binding the openId with openType "1" before the answer arrives makes this a returning
        // WeChat user.
        u.openId = "wx-openid-1";
        u.openType = "1";
        assertLoggedIn(weChatAnswer("wx-openid-1").get(), u);
    }

    @Test
    public void unknownOpenIdOpensBindingPhone() {
        // No user created in this test carries "wx-openid-2", so the app hands the openId and type
        // over to phone binding.
        Intent next = shadowOf(weChatAnswer("wx-openid-2").get()).getNextStartedActivity();
        assertEquals(BindingPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wx-openid-2", next.getStringExtra("openId"));
        assertEquals("1", next.getStringExtra("openType"));
    }

    @Test
    public void agreementOpensInBrowser() {
        // The agreement opens without agreed(), so the link does not depend on the checkbox.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a, R.id.tv_userxieyi);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("用户协议", next.getStringExtra("title"));
        assertEquals(server.baseUrl() + "agreement.html", next.getStringExtra("param_url"));
        // The intent is replayed into a real BrowserActivity to check that its WebView loads the
        // same URL.
        BrowserActivity b = Robolectric.buildActivity(BrowserActivity.class, next).setup().get();
        assertEquals(server.baseUrl() + "agreement.html", shadowOf((WebView) b.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
