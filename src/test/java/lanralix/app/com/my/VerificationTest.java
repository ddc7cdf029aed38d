/*
 * Tests the three verification forms: real name, car type and taxi driver. Each test grants photo
 * permissions, fills the form, picks photos and submits. It then expects the screen to close and
 * the matching status prop to be "0" along with the submitted fields. The real-name test also
 * checks that the My tab then shows 待审核. The taxi test reopens the form as verified, expects it to
 * be read-only and cancels the verification.
 */
package lanralix.app.com.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import lanralix.app.com.R;
import lanralix.app.com.fragment.MyFragment;
import lanralix.app.com.my.activity.VerifyCarTypeActivity;
import lanralix.app.com.my.activity.VerifyRealnameActivity;
import lanralix.app.com.my.activity.VerifyTaxiActivity;
import lanralix.server.Store;

/** 实名认证, 车型认证 and 出租车司机认证: each sent to the server for review. */
public class VerificationTest extends MyTestBase {

    /**
     * Grants storage permissions and marks external storage as mounted; pickPhoto depends on both.
     */
    private void allowPhotos() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void realNameIsSubmittedAndMyShowsPending() throws Exception {
        Store.User u = login("13900000301", "abc12345");
        allowPhotos();
        VerifyRealnameActivity a = Robolectric.buildActivity(VerifyRealnameActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edt_name)).setText("李四");
        ((EditText) a.findViewById(R.id.edt_idnumber)).setText("110105194912310021");
        a.findViewById(R.id.cb_login).performClick();
        // This ID number is refused with a toast, and the idle lets that attempt settle before the
        // corrected number is tried.
        assertEquals("请输入正确的身份证号!", ShadowToast.getTextOfLatestToast());
        idle();
        ((EditText) a.findViewById(R.id.edt_idnumber)).setText("11010519491231002X");
        pickPhoto(a, R.id.im_idnumber_first);
        pickPhoto(a, R.id.im_idnumber_second);
        a.findViewById(R.id.cb_login).performClick();
        assertTrue(a.isFinishing());
        // Submission sets userAuthStatus to "0", which the My tab shows as 待审核.
        assertEquals("0", u.prop("userAuthStatus"));
        assertEquals("11010519491231002X", u.prop("user.cardNum"));
        assertTrue(u.prop("user.cardImgBack").startsWith(server.baseUrl() + "upload/"));

        MyFragment f = MyTabTest.myTab();
        assertEquals("待审核", ((TextView) f.getView().findViewById(R.id.tv_my_account_shimingrenzheng)).getText().toString());
    }

    @Test
    public void carTypeIsSubmitted() throws Exception {
        Store.User u = login("13900000302", "abc12345");
        // The user is given a real-name status of "1" before car verification starts.
        u.props.put("userAuthStatus", "1");
        allowPhotos();
        VerifyCarTypeActivity a = Robolectric.buildActivity(VerifyCarTypeActivity.class,
                new Intent().putExtra("authStatus", "")).setup().get();
        a.findViewById(R.id.rl_car_type).performClick();
        // Car type wheel value 2 is shown as 网约车 and stored as carType "5".
        pick(2);
        assertEquals("网约车", text(a, R.id.tv_car_type));
        ((EditText) a.findViewById(R.id.edt_car_no)).setText("沪A12345");
        pickPhoto(a, R.id.im_car_img);
        a.findViewById(R.id.cb_login).performClick();
        assertTrue(a.isFinishing());
        assertEquals("0", u.prop("carAuthStatus"));
        assertEquals("5", u.prop("car.carType"));
        assertEquals("沪A12345", u.prop("car.carNo"));
    }

    @Test
    public void taxiDriverIsSubmittedThenCancelled() throws Exception {
        Store.User u = login("13900000303", "abc12345");
        allowPhotos();
        VerifyTaxiActivity a = Robolectric.buildActivity(VerifyTaxiActivity.class,
                new Intent().putExtra("authStatus", "")).setup().get();
        a.findViewById(R.id.rl_company).performClick();
        // Company wheel value 1 is shown as 强生出租 and stored as companyId "T02".
        pick(1);
        assertEquals("强生出租", text(a, R.id.tv_company));
        ((EditText) a.findViewById(R.id.edt_cert_no)).setText("3100123");
        pickPhoto(a, R.id.im_cert_img);
        a.findViewById(R.id.cb_login).performClick();
        assertTrue(a.isFinishing());
        assertEquals("0", u.prop("driverAuthStatus"));
        assertEquals("T02", u.prop("driver.companyId"));

        // The status is set on the server and the form opened with authStatus "1". It then shows
        // the saved company and hides the submit button.
        u.props.put("driverAuthStatus", "1");
        VerifyTaxiActivity verified = Robolectric.buildActivity(VerifyTaxiActivity.class,
                new Intent().putExtra("authStatus", "1")).setup().get();
        assertEquals("强生出租", text(verified, R.id.tv_company));
        assertEquals(View.GONE, verified.findViewById(R.id.cb_login).getVisibility());
        // Cancelling asks for confirmation first. Confirming clears driverAuthStatus to an empty
        // string and closes the screen.
        verified.findViewById(R.id.tv_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sweet_confirm).performClick();
        assertEquals("", u.prop("driverAuthStatus"));
        assertTrue(verified.isFinishing());
    }
}
