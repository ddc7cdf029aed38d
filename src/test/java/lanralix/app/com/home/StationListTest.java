/*
 * Covers the station list of the map tab from both the screen and the server side. The first test
 * reaches SiteFragment through MainActivity and the map fragment's children. It checks the default
 * order, how the taxi toggle, the filter popup's service, level and car choices and its reset
 * change the rows, and the intent a row click starts. The second test calls SiteModel directly
 * with signed parameters and blocks on the first reply. It checks paging by distance, each server
 * filter, and the error reply for a request without coordinates.
 */
package lanralix.app.com.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import business.com.lib_base.view.TitleView;

import com.cy.cyflowlayoutlibrary.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import lanralix.app.com.AppTestBase;
import lanralix.app.com.R;
import lanralix.app.com.fragment.MapNewFragment;
import lanralix.app.com.home.activity.SiteDetailActivity;
import lanralix.app.com.home.bean.SiteListFeed;
import lanralix.app.com.home.fragment.SiteFragment;
import lanralix.app.com.home.model.SiteModel;
import lanralix.app.com.main.MainActivity;
import lanralix.app.com.map.bean.SiteInfoBean;
import lanralix.app.com.util.SignUtils;
import lanralix.app.com.view.popmenu.SiteFilterPopMenu;

/** The station list of the map tab (SiteFragment) and the server rules it rests on. */
public class StationListTest extends AppTestBase {

    /**
     * Collects every row's station name after a layout pass, since unbound rows make
     * findViewHolderForAdapterPosition return null.
     */
    private static List<String> names(RecyclerView list) {
        idleFor(100); // lets the list lay out its rows
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_stationName)).getText().toString());
        }
        return out;
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void listIsNearestFirstAndFiltersChangeIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.tab_calendar).performClick();
        idle();
        ((TitleView) main.findViewById(R.id.title)).getLeftText().performClick();
        idle();
        SiteFragment site = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MapNewFragment) {
                // The map fragment's first child is cast straight to SiteFragment, so a different
                // fragment at that position fails with ClassCastException.
                site = (SiteFragment) f.getChildFragmentManager().getFragments().get(0);
            }
        }
        View root = site.getView();
        RecyclerView list = root.findViewById(R.id.swipe_target);
        idle();
        assertEquals(List.of("人民广场充电站", "陆家嘴充电站", "徐家汇充电站"), names(list));

        root.findViewById(R.id.tv_taxi).performClick();
        idle();
        assertEquals(List.of("人民广场充电站"), names(list));

        // A second tap turns the taxi toggle off again; the next result includes a station the
        // taxi filter had excluded, which confirms it.
        root.findViewById(R.id.tv_taxi).performClick();
        idle();
        root.findViewById(R.id.ll_filter).performClick();
        // popMenu is private, so reflection reads it to reach the PopupWindow. Renaming that field
        // breaks this test at run time rather than at compile time.
        java.lang.reflect.Field popMenu = SiteFragment.class.getDeclaredField("popMenu");
        popMenu.setAccessible(true);
        PopupWindow pop = ((SiteFilterPopMenu) popMenu.get(site)).getPopupWindow();
        assertEquals(true, pop.isShowing());
        // Views taken from this content view are used again after the filter is reopened, so the
        // test relies on the popup reusing it.
        View menu = pop.getContentView();
        ((FlowLayout) menu.findViewById(R.id.fl_service)).getChildAt(5).performClick(); // 休息室
        menu.findViewById(R.id.tv_confirm_sort).performClick();
        idle();
        assertEquals(List.of("徐家汇充电站"), names(list));

        // a level narrows the list; 重置 clears it, and a level chosen after that stands alone
        FlowLayout levels = menu.findViewById(R.id.fl_lelvel);
        root.findViewById(R.id.ll_filter).performClick();
        ((FlowLayout) menu.findViewById(R.id.fl_service)).getChildAt(5).performClick(); // 休息室 off
        levels.getChildAt(1).performClick(); // 三星站点
        menu.findViewById(R.id.tv_confirm_sort).performClick();
        idle();
        assertEquals(List.of("人民广场充电站"), names(list));
        root.findViewById(R.id.ll_filter).performClick();
        menu.findViewById(R.id.tv_reset).performClick();
        idle();
        assertEquals(List.of("人民广场充电站", "陆家嘴充电站", "徐家汇充电站"), names(list));
        levels.getChildAt(2).performClick(); // 二星站点
        menu.findViewById(R.id.tv_confirm_sort).performClick();
        idle();
        assertEquals(List.of("徐家汇充电站"), names(list));

        login("13800000009", "abc12345");
        // The only row is now 徐家汇充电站, whose id S1002 travels in the intent with the user's
        // latitude.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SiteDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("S1002", open.getStringExtra("stationId"));
        assertEquals("31.2286", open.getStringExtra("latitude"));

        // a car type chosen before 重置 is chosen again by one tap after it
        FlowLayout cars = menu.findViewById(R.id.fl_car);
        root.findViewById(R.id.ll_filter).performClick();
        cars.getChildAt(0).performClick();
        menu.findViewById(R.id.tv_reset).performClick();
        idle();
        cars.getChildAt(0).performClick();
        menu.findViewById(R.id.tv_confirm_sort).performClick();
        idle();
        // Had reset left the car chip selected, this second tap would clear it and all three
        // stations would return; one row shows the chip is selected.
        assertEquals(List.of("人民广场充电站"), names(list));
    }

    /**
     * Adds fixed coordinates to the caller's map in place, signs it and blocks on the first
     * emission. A reused map therefore keeps these keys.
     */
    private static List<SiteInfoBean> list(HashMap<String, String> p) {
        p.put("latitude", "31.2286");
        p.put("longitude", "121.4750");
        SiteListFeed feed = new SiteModel().getList("rest/app/v3/station/list", SignUtils.getParams(p, "")).toBlocking().first();
        return feed.getData();
    }

    private static List<String> ids(List<SiteInfoBean> rows) {
        List<String> out = new ArrayList<>();
        for (SiteInfoBean b : rows) {
            out.add(b.getStationId());
        }
        return out;
    }

    @Test
    public void serverPagesByDistanceAndFilters() {
        HashMap<String, String> p = new HashMap<>();
        p.put("pageSize", "2");
        p.put("pageNum", "1");
        // With pageSize 2, the three stations split into pages of two, one and none, ordered by
        // distance.
        assertEquals(List.of("S1001", "S2001"), ids(list(p)));
        p.put("pageNum", "2");
        assertEquals(List.of("S1002"), ids(list(p)));
        p.put("pageNum", "3");
        assertEquals(0, list(p).size());

        HashMap<String, String> q = new HashMap<>();
        q.put("parkFeeType", "2,3");
        assertEquals(List.of("S1002"), ids(list(q)));
        q.clear();
        q.put("operatorDiscountFlag", "1");
        q.put("wanderingStation", "-1");
        assertEquals(List.of("S1001", "S2001"), ids(list(q)));
        q.clear();
        q.put("certificateLevel", "2");
        q.put("demonstration", "1");
        assertEquals(List.of("S1001", "S1002"), ids(list(q)));
        q.clear();
        q.put("specialPurposeDesc", "强生");
        q.put("vehicleType", "2");
        assertEquals(List.of("S1002"), ids(list(q)));

        // The request is still signed and sent without coordinates, and the reply carries the
        // error message instead of rows.
        HashMap<String, String> noFix = new HashMap<>();
        SiteListFeed feed = new SiteModel().getList("rest/app/v3/station/list", SignUtils.getParams(noFix, "")).toBlocking().first();
        assertEquals("系统错误", feed.getMsg());
    }
}
