/*
 * Tests open MainActivity, switch to the map tab and find the MapNewFragment among the fragments.
 * From there they check the AMap camera and the fragment's markerAllList, the station card under
 * rl_bottom, the navigation dialog and the SearchMapActivity round trip. The field main is set by
 * openMap and read by text(), so openMap must run first in each test. The search test swaps the Rx
 * main scheduler plugins, and an @After hook resets AndroidSchedulers after every test.
 */
package lanralix.app.com.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.Marker;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import lanralix.app.com.AppTestBase;
import lanralix.app.com.R;
import lanralix.app.com.main.MainActivity;
import lanralix.app.com.map.activity.SearchMapActivity;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;

/** The charging map tab: markers around the fix, the station card, navigation, search. */
public class MapNewFragmentTest extends AppTestBase {
    private MainActivity main;

    private MapNewFragment openMap() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // tab_calendar is the tab that shows the map; any fragment other than MapNewFragment is
        // skipped, and none found ends the test with "no map".
        main.findViewById(R.id.tab_calendar).performClick();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MapNewFragment) {
                idle();
                return (MapNewFragment) f;
            }
        }
        throw new AssertionError("no map");
    }

    @After
    public void mainSchedulerBack() {
        // Runs after every test, so a scheduler reset made by one test cannot leak into the next.
        AndroidSchedulers.reset();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void fixMovesCameraAndLoadsStationMarkers() {
        MapNewFragment map = openMap();
        com.amap.api.maps.AMap aMap = ((com.amap.api.maps.MapView) main.findViewById(R.id.map)).getMap();
        // The camera centre latitude is checked to within 1e-6 and the zoom exactly.
        assertEquals(31.2286, aMap.getCameraPosition().target.latitude, 1e-6);
        assertEquals(15f, aMap.getCameraPosition().zoom, 0);
        // at zoom 15 only the People's Square station lies in view: a station marker with 2 free
        assertEquals(1, map.markerAllList.size());
        // A station marker's object is its free count as a string; an aggregate marker's object is
        // null.
        assertEquals("2", map.markerAllList.get(0).getObject());
        // zoomed out, the three stations come back as aggregates and stations
        aMap.moveCamera(com.amap.api.maps.CameraUpdateFactory.zoomTo(10));
        idle();
        int stations = 0;
        for (Marker m : map.markerAllList) {
            // An aggregate (null object) is counted as two stations and a station marker as one,
            // so one aggregate plus one station gives the expected 3.
            stations += m.getObject() == null ? 2 : 1;
        }
        assertEquals(3, stations);
    }

    @Test
    public void markerTapShowsStationCardAndNavigationTellsMissingApp() throws Exception {
        MapNewFragment map = openMap();
        // onMarkerClick is called directly with the only marker at zoom 15.
        map.onMarkerClick(map.markerAllList.get(0));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_bottom).getVisibility());
        assertEquals("人民广场充电站", text(R.id.tv_stationName));
        assertEquals("235m", text(R.id.tv_distance));
        assertEquals("1", text(R.id.tv_directAvaliable));
        assertEquals("1", text(R.id.tv_alternatingAvaliable));
        assertEquals("示范站点", text(R.id.tv_demonstration));
        // score 8 of 10: four of the five stars are filled
        ViewGroup stars = main.findViewById(R.id.rl_bottom).findViewById(R.id.ll_stars);
        assertEquals(5, stars.getChildCount());
        Drawable.ConstantState full = main.getDrawable(R.mipmap.star).getConstantState();
        // Drawables are compared by ConstantState because each ImageView holds its own Drawable
        // instance; index 3 is the fourth star and index 4 the fifth.
        assertEquals(full, ((ImageView) stars.getChildAt(3)).getDrawable().getConstantState());
        assertNotEquals(full, ((ImageView) stars.getChildAt(4)).getDrawable().getConstantState());

        main.findViewById(R.id.ll_daohang).performClick();
        idle();
        // The navigation dialog is registered under the empty tag, and it is looked up again after
        // each click.
        DialogFragment navi = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("");
        navi.getDialog().findViewById(R.id.tv_gaode_map).performClick();
        idle();
        // The expected toast keeps its leading space exactly as the app shows it.
        assertEquals(" 请先安装高德地图客户端", ShadowToast.getTextOfLatestToast());

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering the package in the shadow PackageManager makes the second attempt launch
        // navigation instead of the toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        main.findViewById(R.id.ll_daohang).performClick();
        idle();
        navi = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("");
        navi.getDialog().findViewById(R.id.tv_gaode_map).performClick();
        Intent go = shadowOf(main).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", go.getPackage());
        // The destination in the URI is 31.2304/121.4737, the station itself, not the camera
        // centre checked in the first test.
        assertEquals("androidamap://navi?sourceApplication=amap&lat=31.2304&lon=121.4737&keywords=&dev=0&style=2", go.getDataString());

        // the own-position marker carries no station: a tap on it, past the double-tap window, is let go
        Thread.sleep(800);
        assertTrue(map.onMarkerClick(map.locationMarker));
    }

    @Test
    public void searchPicksStationAndMapMovesThere() throws Exception {
        openMap();
        // the search hands results over between threads: replies go through the real main looper here
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        ((business.com.lib_base.view.TitleView) main.findViewById(R.id.title)).getRightTitleView().performClick();
        // The title bar's right view is the search entry.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchMapActivity.class.getName(), open.getComponent().getClassName());
        SearchMapActivity search = Robolectric.buildActivity(SearchMapActivity.class, open).setup().get();
        RecyclerView list = search.findViewById(R.id.swipe_target);
        // nearby places first, then typing finds stations (first) and places
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        ((EditText) search.findViewById(R.id.edt_keyword)).setText("陆家嘴");
        // "陆家嘴" yields three rows: the station comes first, and places such as the TV tower come
        // after it.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("陆家嘴充电站", ((TextView) first.itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("东方明珠广播电视塔", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name)).getText().toString());
        first.itemView.performClick();
        // Picking a result finishes the search screen; two idle() passes follow before the map's
        // card is read.
        assertTrue(search.isFinishing());
        idle();
        idle();
        assertEquals("陆家嘴充电站", text(R.id.tv_stationName));
    }

    /** Lets background searches finish and the main looper deliver them, up to 5 s. */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // This polls at most 500 times with a 10 ms sleep, about 5 s in all, and stops as soon as
        // the condition holds; the final assert fails if it never did.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
