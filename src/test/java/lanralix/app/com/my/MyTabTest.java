/*
 * Tests the My tab hosted in a bare activity: the numbers and statuses it shows after its first
 * user/preview load, the reminder dialog it raises, and the support hotline call. Each test sets
 * the user's balance, integral, verification statuses or coupons in the store before building the
 * tab, so the first load picks them up. myTab is also used by VerificationTest to check the tab
 * after a submission.
 */
package lanralix.app.com.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import lanralix.app.com.R;
import lanralix.app.com.fragment.MyFragment;
import lanralix.app.com.my.activity.VerifyCarTypeActivity;
import lanralix.server.Store;

/** The My tab: user/preview on the screen, the reminder the code picks, and the support call. */
public class MyTabTest extends MyTestBase {

    /**
     * Adds a coupon row with the given status. Two rows with "0" and one with "1" make the tab
     * show "2", so only the "0" rows are counted.
     */
    private void coupon(Store.User u, String status) {
        Map<String, String> c = new HashMap<>();
        c.put("userId", u.userId);
        c.put("status", status);
        server.store.list("userCoupons").add(c);
    }

    /** The My tab in a host activity, after its first user/preview. */
    static MyFragment myTab() {
        // Adds the fragment to the content of a plain AppCompatActivity. commitNow creates its
        // view at once, and the idle then lets the first load finish before any view is read.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MyFragment f = new MyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        idle();
        return f;
    }

    /**
     * Reads from the fragment's view, so it works only after myTab has attached the fragment.
     */
    private static String text(MyFragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void overviewShowsAccountAndAsksForCarVerification() {
        Store.User u = login("13900000101", "abc12345");
        // A balance of 12.5 is shown with two decimals as "12.50". Integral 600 is shown as "600",
        // together with the grade "L2会员".
        u.balance = 12.5;
        u.integral = 600;
        u.props.put("userAuthStatus", "1");
        u.props.put("carAuthStatus", "2");
        u.props.put("driverAuthStatus", "2");
        coupon(u, "0");
        coupon(u, "0");
        coupon(u, "1");
        MyFragment f = myTab();
        assertEquals("12.50", text(f, R.id.tv_balance));
        assertEquals("600", text(f, R.id.tv_my_integral));
        assertEquals("2", text(f, R.id.tv_my_coupon));
        assertEquals("139****0101", text(f, R.id.tv_nickname));
        assertEquals("L2会员", text(f, R.id.tv_userGrade));
        assertEquals("已认证", text(f, R.id.tv_my_account_shimingrenzheng));
        // Car status "2" is shown as 认证失败, with the unread badge beside it made visible.
        assertEquals("认证失败", text(f, R.id.tv_chexingrenzheng2));
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.unread_carshimingrenzheng_number).getVisibility());

        // real-name passed, car refused, driver not passed: the car reminder
        View reminder = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("您还没有进行车型认证", ((TextView) reminder.findViewById(R.id.sweet_content)).getText().toString());
        // Confirming opens VerifyCarTypeActivity and passes the car status "2" as authStatus.
        reminder.findViewById(R.id.sweet_confirm).performClick();
        Intent next = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(VerifyCarTypeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("authStatus"));
    }

    @Test
    public void supportRowCallsTheHotline() {
        login("13900000102", "abc12345");
        // Both permissions are granted before the tab is built, so the confirm click below can
        // start the call directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        MyFragment f = myTab();
        // Dismisses the reminder raised after loading, so the next latest dialog is the hotline
        // one.
        ShadowDialog.getLatestDialog().dismiss();
        f.getView().findViewById(R.id.rl_my_kefu).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("4001234567", ((TextView) dialog.findViewById(R.id.sweet_content)).getText().toString());
        dialog.findViewById(R.id.sweet_confirm).performClick();
        Intent call = shadowOf((Activity) f.getActivity()).getNextStartedActivity();
        // The confirmed call is an ACTION_CALL to tel: plus the number shown in the dialog.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4001234567", call.getDataString());
    }
}
