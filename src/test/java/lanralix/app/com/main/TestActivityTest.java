/*
 * Tests the map screen, using the test server's request log to count station loads. Each test sets
 * the system property that gives the location client its position, and the property is cleared
 * after every test. The first test moves the camera with an empty position and expects each move
 * to trigger a station load, even after one load fails. The second expects the title's right
 * button to move the location marker to a newly set position. The third expects no more AmapErr
 * log entries once the activity is destroyed.
 */
package lanralix.app.com.main;

import static org.junit.Assert.assertEquals;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import business.com.lib_base.view.TitleView;
import lanralix.app.com.AppTestBase;
import lanralix.app.com.R;

/** The map test screen: stations follow the camera, the title button follows the fix again. */
public class TestActivityTest extends AppTestBase {

    /**
     * Runs after every test so a position set in one test cannot reach the next.
     * titleButtonFollowsTheFixAgain depends on this, because it sets no property before its
     * activity starts.
     */
    @After
    public void positionBack() {
        System.clearProperty(AMapLocationClient.POSITION_PROPERTY);
    }

    private long stationLoads() {
        // Counts every logged request containing "station/map". The log grows through the whole
        // test, so each assertion compares a running total rather than the loads from one step.
        return server.log.stream().filter(l -> l.contains("station/map")).count();
    }

    @Test
    public void zoomWithoutAFixLoadsTheViewAndAFailedLoadLetsTheNextGo() {
        System.setProperty(AMapLocationClient.POSITION_PROPERTY, "");
        TestActivity a = Robolectric.buildActivity(TestActivity.class).setup().get();
        idle();
        AMap map = ((MapView) a.findViewById(R.id.map)).getMap();
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.2286, 121.4750), 15f));
        idle();
        // the server refuses this screen's placeholder sign
        assertEquals(1, stationLoads());
        // A second camera move, a zoom change only. The total reaching 2 shows that the failed
        // first load did not stop the next one from being sent.
        map.moveCamera(CameraUpdateFactory.zoomTo(16f));
        idle();
        assertEquals(2, stationLoads());
    }

    @Test
    public void titleButtonFollowsTheFixAgain() {
        TestActivity a = Robolectric.buildActivity(TestActivity.class).setup().get();
        idle();
        // With the property unset, the marker starts at latitude 31.2286, the same latitude the
        // first test moves the camera to.
        assertEquals(31.2286, a.locationMarker.getPosition().latitude, 1e-6);
        System.setProperty(AMapLocationClient.POSITION_PROPERTY, "31.2400,121.4900");
        ((TitleView) a.findViewById(R.id.title)).getRightTitleView().performClick();
        // Advances 1100 ms instead of a plain idle, so work that the click posts with a delay of
        // up to that long also runs before the marker is checked.
        idleFor(1100);
        assertEquals(31.2400, a.locationMarker.getPosition().latitude, 1e-6);
    }

    @Test
    public void closingStopsLocation() {
        System.setProperty(AMapLocationClient.POSITION_PROPERTY, "");
        ActivityController<TestActivity> c = Robolectric.buildActivity(TestActivity.class).setup();
        idle();
        c.pause().stop().destroy();
        // Takes the AmapErr count right after destroy. If the count is unchanged after 5000 ms
        // more, no further location attempts were logged once the screen closed.
        int failures = ShadowLog.getLogsForTag("AmapErr").size();
        idleFor(5000);
        assertEquals(failures, ShadowLog.getLogsForTag("AmapErr").size());
    }
}
