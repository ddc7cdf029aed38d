/*
 * Tests check the Home tab that MainActivity shows on start: the article strip and its tabs, the
 * four counters, and the charging pile application. The station and pile counters are computed
 * from the server's seed data, so they follow the seed when it changes. applyForm fills every
 * field but the phone, and each test sets the phone itself to get either a stored, listed
 * application or a refusal.
 */
package lanralix.app.com.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import lanralix.app.com.AppTestBase;
import lanralix.app.com.R;
import lanralix.app.com.home.activity.PileApplyActivity;
import lanralix.app.com.home.activity.PileQueryActivity;
import lanralix.app.com.home.activity.WebActivity;
import lanralix.app.com.main.MainActivity;

/** The Home tab (NewHomeFragment in MainActivity): article strip, counters, pile application. */
public class HomeTest extends AppTestBase {

    private MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void articleTabsFillStripAndImageOpensWebPage() {
        MainActivity main = home();
        RecyclerView strip = main.findViewById(R.id.recycle);
        // The default article tab lists three items; tv_new1 switches to a tab with two.
        assertEquals(3, strip.getAdapter().getItemCount());
        main.findViewById(R.id.tv_new1).performClick();
        idle();
        assertEquals(2, strip.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = strip.findViewHolderForAdapterPosition(0);
        assertEquals("充电设施建设补贴政策解读", ((TextView) first.itemView.findViewById(R.id.tvTitle)).getText().toString());
        first.itemView.findViewById(R.id.ivNews).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The image opens WebActivity on the server's CMS page for that article, articleId 4.
        assertEquals(server.baseUrl() + "rest/app/v3/cms/page?articleId=4", web.getStringExtra("url"));
    }

    @Test
    public void countersShowServerData() {
        int stations = 0;
        Set<String> piles = new HashSet<>();
        // Stations are counted one per entry; piles are distinct equipmentIds across all
        // connectors, so two connectors on one pile count once.
        for (JsonElement e : server.store.seed.get("stations").getAsJsonObject().getAsJsonArray("stations")) {
            stations++;
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("connectors")) {
                piles.add(c.getAsJsonObject().get("equipmentId").getAsString());
            }
        }
        MainActivity main = home();
        // Car types and car numbers are fixed values from the server rather than derived from the
        // seed.
        assertEquals("4", text(main, R.id.tv_car_type));
        assertEquals("14010", text(main, R.id.tv_car_number));
        assertEquals(String.valueOf(stations), text(main, R.id.tv_station_number));
        assertEquals(String.valueOf(piles.size()), text(main, R.id.tv_equipment_number));
    }

    /**
     * Opens the application form from Home's tv_apply and fills name, address and content only.
     */
    private PileApplyActivity applyForm(MainActivity main) {
        main.findViewById(R.id.tv_apply).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PileApplyActivity.class.getName(), next.getComponent().getClassName());
        PileApplyActivity form = Robolectric.buildActivity(PileApplyActivity.class, next).setup().get();
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_address)).setText("浦东新区世纪大道1号");
        ((EditText) form.findViewById(R.id.et_content)).setText("小区车位建桩");
        return form;
    }

    @Test
    public void pileApplicationIsStoredAndListed() {
        login("13900000001", "abc12345");
        MainActivity main = home();
        PileApplyActivity form = applyForm(main);
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900000001");
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The list screen is looked for only after idleFor(500) lets the form's follow-up run.
        idleFor(500);
        Intent list = shadowOf(form).getNextStartedActivity();
        assertEquals(PileQueryActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(form.isFinishing());

        PileQueryActivity query = Robolectric.buildActivity(PileQueryActivity.class, list).setup().get();
        RecyclerView rv = query.findViewById(R.id.recycle);
        assertEquals(1, rv.getAdapter().getItemCount());
        android.view.View row = rv.findViewHolderForAdapterPosition(0).itemView;
        // The new row shows an individual applicant, pending review, with the name that was
        // entered.
        assertEquals("申请主体：个人", ((TextView) row.findViewById(R.id.tv_zhuti)).getText().toString());
        assertEquals("状态：审核中", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("申请人姓名：张三", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        // with a history, the home entry now opens the list
        main.findViewById(R.id.tv_apply).performClick();
        assertEquals(PileQueryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pileApplicationWithBadPhoneIsRefused() {
        login("13900000002", "abc12345");
        PileApplyActivity form = applyForm(home());
        ((EditText) form.findViewById(R.id.et_phone)).setText("1390000");
        form.findViewById(R.id.tv_submit).performClick();
        // A seven-digit number is refused on the client, and nothing is stored under "pileApply".
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        List<Object> stored = server.store.list("pileApply");
        assertTrue(stored.isEmpty());
    }
}
