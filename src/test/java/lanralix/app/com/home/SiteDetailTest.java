/*
 * Checks the station detail screen and favourites against the test server. detail builds
 * SiteDetailActivity with fixed coordinates, a station id and an operator id derived from it, then
 * waits for it to settle. fragment finds a tab or dialog fragment by class. The first test walks
 * the header, the connector dialog, the fee tab and its slot dialog, the phone call from the
 * service tab, the usage chart and the comment link. The second replaces the fee reply to check
 * how totals combine prices, and the third favourites a station and finds it in the collection
 * list.
 */
package lanralix.app.com.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import business.com.commonutils.DateUtil;
import business.com.lib_base.view.TitleView;

import com.github.mikephil.charting.charts.LineChart;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import lanralix.app.com.AppTestBase;
import lanralix.app.com.R;
import lanralix.app.com.fragment.MapNewFragment;
import lanralix.app.com.home.activity.CommentListActivity;
import lanralix.app.com.home.activity.SiteDetailActivity;
import lanralix.app.com.home.fragment.FeiyongInfoFragment;
import lanralix.app.com.home.fragment.ServiceInfoFragment;
import lanralix.app.com.home.fragment.UseInfoContentFragment;
import lanralix.app.com.main.MainActivity;
import lanralix.app.com.view.dialog.DianjiaDialogFragment;
import lanralix.app.com.view.dialog.DianliuDialogFragment;
import lanralix.server.ReplacementServer;

/** Station detail (SiteDetailActivity and its tabs) and favourites. */
@Config(qualifiers = "h1400dp")
public class SiteDetailTest extends AppTestBase {

    private SiteDetailActivity detail(String stationId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SiteDetailActivity.class);
        i.putExtra("latitude", "31.2286");
        i.putExtra("longitude", "121.4750");
        // For "S2001" this gives "MA2"; an id with fewer than two characters throws
        // StringIndexOutOfBoundsException.
        i.putExtra("operatorId", "MA" + stationId.charAt(1)); // S1xxx are MA1's, S2xxx MA2's
        i.putExtra("stationId", stationId);
        SiteDetailActivity a = Robolectric.buildActivity(SiteDetailActivity.class, i).setup().get();
        idleFor(100);
        return a;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first attached fragment of the given type and fails with an AssertionError named
     * after the class when none matches. The cast means it accepts only a SiteDetailActivity.
     */
    private static <T extends Fragment> T fragment(Activity a, Class<T> type) {
        for (Fragment f : ((SiteDetailActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    @Test
    public void detailShowsStationConnectorsTabsAndComments() {
        login("13800000001", "abc12345");
        // Both permissions are granted up front because the phone tap in the service tab is
        // expected to start an ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        SiteDetailActivity a = detail("S1002");
        View root = a.getWindow().getDecorView();
        assertEquals("徐家汇充电站", text(root, R.id.tv_stationName));
        assertEquals("5.2km", text(root, R.id.tv_distance));
        assertEquals("空闲 1/1", text(root, R.id.tv_directAvaliable));

        a.findViewById(R.id.ll_alternating).performClick();
        idle();
        // The connector list is a DialogFragment, so it is found through the fragment manager and
        // its views through its Dialog.
        DialogFragment connectors = fragment(a, DianliuDialogFragment.class);
        assertEquals("交流桩详情", text(connectors.getDialog().getWindow().getDecorView(), R.id.tv_type));
        assertEquals(1, ((RecyclerView) connectors.getDialog().findViewById(R.id.filter_recyclerview)).getAdapter().getItemCount());
        connectors.dismiss();

        View fee = fragment(a, FeiyongInfoFragment.class).getView();
        assertEquals("00:00-24:00", text(fee, R.id.tv_current_jifei));
        assertEquals("0.90", text(fee, R.id.tv_dianfei));
        assertEquals("0.60", text(fee, R.id.tv_service_value));
        assertEquals("5元/小时", text(fee, R.id.tv_parkFee_content));
        fee.findViewById(R.id.tv_current_jifei).performClick();
        idle();
        DialogFragment slots = fragment(a, DianjiaDialogFragment.class);
        assertEquals(2, ((RecyclerView) slots.getDialog().findViewById(R.id.filter_recyclerview)).getAdapter().getItemCount());
        slots.dismiss();

        View service = fragment(a, ServiceInfoFragment.class).getView();
        assertEquals("申城充电", text(service, R.id.tv_name));
        service.findViewById(R.id.tv_tell_value).performClick();
        // The phone tap first opens a confirmation dialog, and its confirm button is what starts
        // the call intent checked next.
        ShadowDialog.getLatestDialog().findViewById(R.id.sweet_confirm).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:021-60001111", call.getDataString());

        View usage = fragment(a, UseInfoContentFragment.class).getView();
        LineChart chart = usage.findViewById(R.id.lineChart);
        assertEquals(View.VISIBLE, chart.getVisibility());
        assertEquals(24, chart.getData().getDataSets().get(0).getEntries().size());
        // The date label is compared with today formatted the same way, so the assertion holds on
        // any day the test runs.
        assertEquals(new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date()), text(usage, R.id.tv_date));

        a.findViewById(R.id.tv_comment).performClick();
        Intent comments = shadowOf(a).getNextStartedActivity();
        assertEquals(CommentListActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("S1002", comments.getStringExtra("stationId"));
        assertEquals("1", comments.getStringExtra("commentableFlag"));

        // the fee tab names the slot that the app marks as current, in this machine's zone
        TimeZone zone = TimeZone.getDefault();
        // The expected slot is computed with DateUtil.timeCompare2 itself, so the assertion holds
        // whichever half of the day the clock is in.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-04:00")); // twelve hours from Shanghai
        try {
            View fees = fragment(detail("S2001"), FeiyongInfoFragment.class).getView();
            assertEquals(DateUtil.timeCompare2("00:00", "12:00") ? "00:00-12:00" : "12:00-24:00", text(fees, R.id.tv_current_jifei));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void totalsAddTheShownElectricityPrice() {
        // The route lambda refers to this same map, and the test relies on the later puts changing
        // the reply seen by the second detail screen without routing again.
        Map<String, String> fee = new HashMap<>();
        fee.put("curFeeTimeSlot", "00:00-24:00");
        fee.put("electricityFee", "0.90");
        fee.put("serviceFee", "0.80");
        fee.put("discountElecPrice", "-");
        fee.put("discountServPrice", "0.60");
        server.route("station/fee", req -> ReplacementServer.ok(fee));
        View fees = fragment(detail("S1002"), FeiyongInfoFragment.class).getView();
        assertEquals("0.90", text(fees, R.id.tv_dianfei));
        // With discountElecPrice "-", the total is the shown electricity price 0.90 plus the
        // discounted service 0.60, which gives 1.50. The old total is 0.90 plus the list service
        // fee 0.80, which gives 1.70.
        assertEquals("1.50", text(fees, R.id.tv_total_value));
        assertEquals("1.70", text(fees, R.id.tv_oldTotal_value));
        fee.put("discountElecPrice", "0.70");
        fee.put("discountServPrice", "");
        // Now the electricity discount 0.70 applies and the service discount is empty, so 0.70
        // plus the service fee 0.80 again gives 1.50.
        fees = fragment(detail("S1002"), FeiyongInfoFragment.class).getView();
        assertEquals("1.50", text(fees, R.id.tv_total_value));
    }

    @Test
    public void favouriteFromDetailIsListedInMyCollection() {
        String userId = login("13800000002", "abc12345").userId;
        SiteDetailActivity a = detail("S1002");
        a.findViewById(R.id.tv_collect).performClick();
        idle();
        assertEquals("已收藏", ((TextView) a.findViewById(R.id.tv_collect)).getText().toString());
        // One stored favourite carrying the logged-in user's id shows the click reached the
        // server, not just the label.
        assertEquals(1, server.store.list("favorites").size());
        assertTrue(server.store.list("favorites").get(0).toString().contains("userId=" + userId));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.tab_calendar).performClick();
        idle();
        ((TitleView) main.findViewById(R.id.title)).getLeftText().performClick();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        idleFor(100);
        Fragment collect = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MapNewFragment) {
                // The collection page is taken by position as the map fragment's second child, so
                // a change in child order would break this lookup.
                collect = f.getChildFragmentManager().getFragments().get(1);
            }
        }
        RecyclerView list = collect.getView().findViewById(R.id.swipe_target);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("徐家汇充电站", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_stationName));
    }
}
