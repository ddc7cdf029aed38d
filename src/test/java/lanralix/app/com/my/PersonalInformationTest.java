/*
 * Tests the 个人信息 screen round trip. The test fills the name and street address, chooses sex, birth
 * date and area through picker dialogs, and uploads an ID photo. It then saves, checks the props
 * stored on the user, and opens a new instance to confirm that every field is shown again from the
 * server.
 */
package lanralix.app.com.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import lanralix.app.com.R;
import lanralix.app.com.my.activity.PersonalInformationActivity;
import lanralix.server.Store;

/** 个人信息: pickers for sex, birth date and area, an ID photo uploaded, saved and shown again. */
public class PersonalInformationTest extends MyTestBase {

    @Test
    public void savedInformationIsShownWhenReopened() throws Exception {
        Store.User u = login("13900000201", "abc12345");
        // Storage permissions and mounted external storage are set up before the screen opens, so
        // the photo flow can proceed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PersonalInformationActivity a = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edt_name)).setText("张三");
        a.findViewById(R.id.rl_sex).performClick();
        // Wheel value 0 on the sex picker is saved as gender "1" and shown as 男 when the screen is
        // reopened.
        pick(0);
        a.findViewById(R.id.rl_buycar_date).performClick();
        // Three wheels, year, month and day, are saved as "1990-05-03".
        pick(1990, 5, 3);
        a.findViewById(R.id.rl_address).performClick();
        // Area wheel value 1 is saved as curAreaId "310104" and shown as 徐汇区 on reopening.
        pick(1);
        ((EditText) a.findViewById(R.id.edt_address)).setText("漕溪北路1号");
        pickPhoto(a, R.id.im_idnumber_first);
        // The ID photo is uploaded as soon as it is picked, before the save button is pressed.
        assertEquals(1, server.store.uploads.size());

        a.findViewById(R.id.cb_login).performClick();
        assertTrue(a.isFinishing());
        assertEquals("1", u.prop("gender"));
        assertEquals("1990-05-03", u.prop("bornDate"));
        assertEquals("310104", u.prop("curAreaId"));

        // A fresh activity has no state from the first one, so the shown values must come from
        // what the server stored.
        PersonalInformationActivity again = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        assertEquals("张三", text(again, R.id.edt_name));
        assertEquals("男", text(again, R.id.tv_sex_value));
        assertEquals("1990-05-03", text(again, R.id.tv_buycar_date));
        assertEquals("徐汇区", text(again, R.id.tv_address_value));
        assertEquals("漕溪北路1号", text(again, R.id.edt_address));
    }
}
