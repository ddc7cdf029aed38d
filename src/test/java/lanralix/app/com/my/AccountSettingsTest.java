/*
 * Tests the account screens reached from My: changing the password, changing the phone number with
 * an SMS code, closing the account, and the settings screen's avatar, navigation, notification
 * switch and logout. Each test logs in its own phone number, fills EditTexts, clicks through the
 * screens, then checks both the activity and what the in-memory server store holds for that user.
 * SMS codes are read straight from the store's smsCodes map, and the session id is read from
 * shared preferences to confirm it is emptied by logout and by account closing.
 */
package lanralix.app.com.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;

import lanralix.app.com.R;
import lanralix.app.com.account.activity.LoginActivity;
import lanralix.app.com.my.activity.AccountDestroyActivity;
import lanralix.app.com.my.activity.MyAccountExitActivity;
import lanralix.app.com.my.activity.SettingActivity;
import lanralix.app.com.my.activity.SomeSettingActivity;
import lanralix.app.com.my.activity.UpdatePhoneActivity;
import lanralix.app.com.my.activity.UpdatePwdActivity;
import lanralix.server.Store;

/** Settings, password, phone number and closing the account. */
public class AccountSettingsTest extends MyTestBase {

    /**
     * Reads "sessionId" from the sp store through DataManagementCenter on the test application.
     * After logout or account closing the tests expect an empty string, not null.
     */
    private static String session() {
        return new DataManagementCenter(RuntimeEnvironment.getApplication()).getDataString(DataType.sp, "sessionId");
    }

    /**
     * Sets the text directly on the field, with no key events, so any listeners run only through
     * setText.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void passwordChangesWhenTheOldOneMatches() {
        Store.User u = login("13900000501", "abc12345");
        UpdatePwdActivity a = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
        type(a, R.id.edt_oldpwd, "abc12345");
        type(a, R.id.edt_pwd, "new12345");
        // cb_login acts as the submit button on these screens. isFinishing is checked straight
        // after the click with no idle, so the change has to complete within the click.
        a.findViewById(R.id.cb_login).performClick();
        assertTrue(a.isFinishing());
        // Checks the password on the store's user as well, so the test proves the server side
        // changed and not only that the screen closed.
        assertTrue(u.checkPassword("new12345"));
    }

    @Test
    public void wrongOldPasswordIsRefused() {
        Store.User u = login("13900000502", "abc12345");
        UpdatePwdActivity a = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
        type(a, R.id.edt_oldpwd, "xyz12345");
        type(a, R.id.edt_pwd, "new12345");
        a.findViewById(R.id.cb_login).performClick();
        // A wrong old password shows this toast, leaves the screen open, and keeps the old
        // password valid in the store.
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertTrue(u.checkPassword("abc12345"));
    }

    @Test
    public void phoneChangesWithTheSmsCode() {
        Store.User u = login("13900000503", "abc12345");
        UpdatePhoneActivity a = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        type(a, R.id.edt_phone, "13900000599");
        a.findViewById(R.id.tv_code_btn).performClick();
        // Lets the code request reach the store before the code is read back.
        idle();
        // The key is the new phone number, a bar, then 3. The closing test below looks up its code
        // with 4 after the bar, so the two flows do not read each other's codes.
        String code = server.store.smsCodes.get("13900000599|3");
        type(a, R.id.edt_code, code);
        a.findViewById(R.id.cb_login).performClick();
        assertTrue(a.isFinishing());
        assertEquals("13900000599", u.phone);
        // After the change, the store finds the same user object under the new number.
        assertEquals(u, server.store.usersByPhone.get("13900000599"));
    }

    @Test
    public void accountIsClosedWithReasonAndSmsCode() {
        Store.User u = login("13900000504", "abc12345");
        MyAccountExitActivity exit = Robolectric.buildActivity(MyAccountExitActivity.class).setup().get();
        // The phone is masked as the first three digits, four stars and the last four: 13900000504
        // becomes 139****0504.
        assertEquals("139****0504", text(exit, R.id.tv_phone));
        ((CheckBox) exit.findViewById(R.id.ck_set)).setChecked(true);
        exit.findViewById(R.id.cb_account).performClick();
        android.app.Dialog reasons = ShadowDialog.getLatestDialog();
        ((CheckBox) reasons.findViewById(R.id.ck_set_1)).setChecked(true);
        // With a zero balance, confirming starts AccountDestroyActivity with the ticked reason's
        // text as markParam; ck_set_1 gives "软件不好用".
        reasons.findViewById(R.id.positive).performClick();
        Intent next = shadowOf(exit).getNextStartedActivity();
        assertEquals(AccountDestroyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("软件不好用", next.getStringExtra("markParam"));

        // The intent captured above starts the next screen, so markParam reaches it exactly as
        // sent.
        AccountDestroyActivity destroy = Robolectric.buildActivity(AccountDestroyActivity.class, next).setup().get();
        destroy.findViewById(R.id.tv_code_btn).performClick();
        type(destroy, R.id.edt_code, server.store.smsCodes.get("13900000504|4"));
        destroy.findViewById(R.id.cb_login).performClick();
        // Closing removes the user from usersByPhone, empties the stored session and opens
        // LoginActivity.
        assertNull(server.store.usersByPhone.get("13900000504"));
        assertEquals("", session());
        assertEquals(LoginActivity.class.getName(), shadowOf(destroy).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountWithBalanceCannotBeClosed() {
        Store.User u = login("13900000505", "abc12345");
        // A non-zero balance is what this test covers: the same steps as above must stop short of
        // closing the account.
        u.balance = 3.5;
        MyAccountExitActivity exit = Robolectric.buildActivity(MyAccountExitActivity.class).setup().get();
        ((CheckBox) exit.findViewById(R.id.ck_set)).setChecked(true);
        exit.findViewById(R.id.cb_account).performClick();
        android.app.Dialog reasons = ShadowDialog.getLatestDialog();
        ((CheckBox) reasons.findViewById(R.id.ck_set_3)).setChecked(true);
        reasons.findViewById(R.id.positive).performClick();
        // No screen is started. A new dialog whose message begins with the balance warning becomes
        // the latest dialog, and the user stays in the store.
        assertNull(shadowOf(exit).getNextStartedActivity());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        assertTrue(message.getText().toString().startsWith("您的账户目前余额不为0"));
        assertEquals(u, server.store.usersByPhone.get("13900000505"));
    }

    @Test
    public void settingsChangeAvatarOpenTheAccountScreensAndLogOut() throws Exception {
        Store.User u = login("13900000506", "abc12345");
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("139****0506", text(a, R.id.tv_phone));
        // After the album flow, the store's avatarUrl points under the server's base URL plus
        // "upload/".
        pickPhoto(a, R.id.rl_avatar);
        assertTrue(u.prop("avatarUrl").startsWith(server.baseUrl() + "upload/"));
        a.findViewById(R.id.rl_update_pwd).performClick();
        assertEquals(UpdatePwdActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.rl_account_exit).performClick();
        assertEquals(MyAccountExitActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The "which" extra chooses the setting shown; "notify" gives the title 消息通知.
        SomeSettingActivity notify = Robolectric.buildActivity(SomeSettingActivity.class, new Intent().putExtra("which", "notify")).setup().get();
        assertEquals("消息通知", notify.getTitle().toString());
        ((CheckBox) notify.findViewById(R.id.ck_switch)).setChecked(false);
        // Unticking the switch stores "0" under "notify" in the sp store.
        assertEquals("0", new DataManagementCenter(notify).getDataString(DataType.sp, "notify"));

        // The session is read before logout so the test can then check that the server no longer
        // resolves it to a user.
        String session = session();
        a.findViewById(R.id.cb_logout).performClick();
        assertNull(server.store.userBySession(session));
        assertEquals("", session());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
