/*
 * Tests MainActivity as the launcher, and each test starts it fresh through start, which runs
 * setup and idles once. shown finds the single visible fragment in the container and fails if two
 * are visible. dialog searches the dialogs Robolectric recorded for one of a type that is still
 * showing, and sessionId reads the stored session through DataManagementCenter. The tests cover
 * tab switching and the camera request behind the scan tab, the login redirect for a logged-out
 * user, and the update dialog with and without a newer version. They also cover the start-up
 * notice, broadcast codes and the double back press.
 */
package lanralix.app.com.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipInputStream;

import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import lanralix.app.com.AppTestBase;
import lanralix.app.com.R;
import lanralix.app.com.account.activity.LoginActivity;
import lanralix.app.com.fragment.HuodongFragment;
import lanralix.app.com.fragment.MapNewFragment;
import lanralix.app.com.fragment.MyFragment;
import lanralix.app.com.fragment.NewHomeFragment;
import lanralix.app.com.order.activity.ScanActivity;
import lanralix.app.com.upgrade.UpdateDialog;

/** The launcher: tabs, update check, start-up notice, broadcast control and the twice-back exit. */
public class MainActivityTest extends AppTestBase {

    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /**
     * Only fragments placed in R.id.container count, so child fragments and dialog fragments are
     * ignored; the result is null when none is visible.
     */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.container && !f.isHidden()) {
                assertNull("two tabs shown", visible);
                visible = f;
            }
        }
        return visible;
    }

    /**
     * getShownDialogs also lists dialogs that were shown and later closed, hence the isShowing
     * check. The method returns null instead of failing so callers can assert absence.
     */
    private static <T extends Dialog> T dialog(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return type.cast(d);
            }
        }
        return null;
    }

    private static String sessionId() {
        return new DataManagementCenter(RuntimeEnvironment.getApplication()).getDataString(DataType.sp, "sessionId");
    }

    @Test
    public void tabsSwitchScreensAndScanAsksForTheCamera() {
        login("13900000008", "abc12345");
        // the map's location request was answered earlier, so the scan request is the only one open
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = start();
        assertTrue(shown(main) instanceof NewHomeFragment);
        main.findViewById(R.id.tab_calendar).performClick();
        idle();
        assertTrue(shown(main) instanceof MapNewFragment);
        main.findViewById(R.id.tab_bbs).performClick();
        idle();
        assertTrue(shown(main) instanceof HuodongFragment);
        main.findViewById(R.id.tab_my).performClick();
        idle();
        assertTrue(shown(main) instanceof MyFragment);

        main.findViewById(R.id.tab_shoppingcart).performClick();
        idle();
        // The scan tab asks for camera and storage together. The test grants both and then replays
        // the result callback by hand.
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, asked);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        main.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        int scans = 0;
        // Drains every queued intent and counts those aimed at ScanActivity, so a scan opened
        // twice fails as surely as none. Intents without a component are skipped.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            scans += i.getComponent() != null && ScanActivity.class.getName().equals(i.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, scans);
    }

    @Test
    public void loggedOutUserGoesToLoginFromMyTab() {
        MainActivity main = start();
        main.findViewById(R.id.tab_my).performClick();
        idle(); // lets ButterKnife's click debounce clear
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionOpensUpdateDialogThatDownloadsAndAsksToInstall() throws Exception {
        MainActivity main = start();
        UpdateDialog update = dialog(UpdateDialog.class);
        assertNotNull(update);
        assertEquals("有新内容", ((TextView) update.findViewById(R.id.tv_update_content)).getText().toString());

        // the device has room for the download
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
        update.findViewById(R.id.tv_update_ok).performClick();
        Intent install = null;
        // The download completes asynchronously, so the loop sleeps and idles up to 100 rounds of
        // 50 ms, about five seconds, until the install intent appears.
        for (int i = 0; i < 100 && install == null; i++) {
            Thread.sleep(50);
            idle();
            install = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The saved file is found in the cache directory by the last segment of the install URI.
        // It is then opened as a zip to check it is the archive the server sent.
        File apk = new File(main.getCacheDir(), install.getData().getLastPathSegment());
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(apk))) {
            assertEquals("version.txt", zip.getNextEntry().getName());
        }
        assertFalse(update.isShowing());
    }

    @Test
    public void sameVersionOpensNoUpdateDialog() {
        // Seeding latestVersion as 1.0.0 makes the check see no newer version, so the dialog
        // lookup returns null.
        server.store.seed.get("main").getAsJsonObject().add("latestVersion", new JsonPrimitive("1.0.0"));
        start();
        assertNull(dialog(UpdateDialog.class));
    }

    @Test
    public void startupNoticeShowsServerTitleAndTips() {
        MainActivity main = start();
        androidx.appcompat.app.AlertDialog notice = dialog(androidx.appcompat.app.AlertDialog.class);
        assertNotNull(notice);
        assertEquals("公告", ((TextView) notice.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("春节期间部分充电站营业时间调整，请出行前查看站点详情。",
                ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void broadcastShowsMyTabAndSessionEndSendsToLogin() {
        login("13900000009", "abc12345");
        MainActivity main = start();
        // Code 1000 brings up the My tab. Code 4002 below empties the stored session id, opens
        // LoginActivity and finishes MainActivity.
        Intent show = new Intent(MainActivity.MESSAGE_RECEIVED_ACTION).putExtra("code", "1000");
        main.sendBroadcast(show);
        idle();
        assertTrue(shown(main) instanceof MyFragment);

        main.sendBroadcast(new Intent(MainActivity.MESSAGE_RECEIVED_ACTION).putExtra("code", "4002"));
        idle();
        assertEquals("", sessionId());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void backTwiceWithinThreeSecondsLeavesTheApp() throws Exception {
        MainActivity main = start();
        // The first press only shows the toast. After more than three seconds the next press
        // counts as a first press again, and only a press within three seconds of it finishes the
        // activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        Thread.sleep(3100); // ExitHelper reads the wall clock
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
