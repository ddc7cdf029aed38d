/*
 * Runs the phone-binding, registration and password-reset screens in Robolectric against the
 * replacement server. Each test fills the fields, taps the code button, reads back the SMS code
 * that the server recorded, and taps submit. It then checks the server's user record, plus the
 * stored session or the closing toast. AppTestBase makes the replies arrive within the click, so a
 * single idle is enough.
 */
package lanralix.app.com.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lanralix.app.com.AppTestBase;
import lanralix.app.com.R;
import lanralix.app.com.account.activity.BindingPhoneActivity;
import lanralix.app.com.account.activity.ForgetPasswordActivity;
import lanralix.app.com.account.activity.RegistersActivity;
import lanralix.app.com.main.MainActivity;
import lanralix.server.Store;

/** Binding a phone to a WeChat login, registering, and resetting a password. */
public class AccountFormsTest extends AppTestBase {
    /**
     * The same number in every test is fine, because each test starts with an empty server store.
     */
    private static final String PHONE = "13800000002";

    private static void text(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs work that the click posted to the main looper.
        idle();
    }

    private void assertLoggedIn(Activity a, Store.User u) {
        // A successful login moves on to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        String session = new DataManagementCenter(a).getDataString(DataType.sp, "sessionId");
        // The session id left in the sp store must resolve on the server to this very user.
        assertEquals(u, server.store.userBySession(session));
    }

    @Test
    public void bindingPhoneBindsOpenIdAndLogsIn() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BindingPhoneActivity.class)
                .putExtra("openId", "wx-openid-3").putExtra("openType", "1");
        BindingPhoneActivity a = Robolectric.buildActivity(BindingPhoneActivity.class, i).setup().get();
        text(a, R.id.edt_phone, PHONE);
        click(a, R.id.tv_code_btn);
        // Codes are keyed by phone and a type number. The binding screen requests type 4,
        // registration type 1 and the reset screen type 2.
        text(a, R.id.edt_code, server.store.smsCodes.get(PHONE + "|4"));
        click(a, R.id.cb_login);
        Store.User u = server.store.usersByPhone.get(PHONE);
        // The account created by binding now carries the openId.
        assertEquals("wx-openid-3", u.openId);
        assertLoggedIn(a, u);
    }

    @Test
    public void registerThenLogsInAutomatically() {
        RegistersActivity a = Robolectric.buildActivity(RegistersActivity.class).setup().get();
        text(a, R.id.edt_phone, PHONE);
        click(a, R.id.tv_code_btn);
        text(a, R.id.edt_code, server.store.smsCodes.get(PHONE + "|1"));
        text(a, R.id.edt_pwd, "abc123");
        ((CheckBox) a.findViewById(R.id.ck_set)).setChecked(true);
        click(a, R.id.cb_login);
        Store.User u = server.store.usersByPhone.get(PHONE);
        assertTrue(u.checkPassword("abc123"));
        assertLoggedIn(a, u);
    }

    @Test
    public void takenNumberCannotRegister() {
        // The number is registered before the screen opens.
        server.store.createUser(PHONE, "abc123");
        RegistersActivity a = Robolectric.buildActivity(RegistersActivity.class).setup().get();
        text(a, R.id.edt_phone, PHONE);
        click(a, R.id.tv_code_btn);
        assertEquals("该手机号已注册", ((TextView) a.findViewById(R.id.tv_phone_error)).getText().toString());
        // A taken number gets an error under the field, and no code is issued for it.
        assertNull(server.store.smsCodes.get(PHONE + "|1"));
    }

    @Test
    public void forgetPasswordSetsNewPassword() {
        Store.User u = server.store.createUser(PHONE, "abc123");
        // fromType "0" starts the screen in the mode these checks expect.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ForgetPasswordActivity.class).putExtra("fromType", "0");
        ForgetPasswordActivity a = Robolectric.buildActivity(ForgetPasswordActivity.class, i).setup().get();
        text(a, R.id.edt_phone, PHONE);
        click(a, R.id.tv_code_btn);
        text(a, R.id.edt_code, server.store.smsCodes.get(PHONE + "|2"));
        text(a, R.id.edt_pwd, "xyz789");
        click(a, R.id.cb_login);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // After the success toast the screen closes itself rather than logging in.
        assertTrue(a.isFinishing());
        assertTrue(u.checkPassword("xyz789"));
        // The old password stops working once the new one is set.
        assertFalse(u.checkPassword("abc123"));
    }
}
