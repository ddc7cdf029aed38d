/*
 * Tests three paged list screens: 积分, 我的反馈 and 我的评论. Rows are put straight into the server store's
 * named lists and tagged with the logged-in user's id. The points and feedback tests store 12
 * rows, see 10 on the first page, and see 12 after onLoadMore. Clicking a row's station name opens
 * SiteDetailActivity with the row's station fields, and the points title button opens the rules
 * page in BrowserActivity.
 */
package lanralix.app.com.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import business.com.lib_base.view.TitleView;

import lanralix.app.com.R;
import lanralix.app.com.home.activity.SiteDetailActivity;
import lanralix.app.com.my.activity.FeedbackListActivity;
import lanralix.app.com.my.activity.IntegralActivity;
import lanralix.app.com.my.activity.MyCommentListActivity;
import lanralix.app.com.webview.BrowserActivity;
import lanralix.server.Store;

/** 积分, 我的反馈 and 我的评论: paged lists of what the server keeps for the user. */
public class ListsTest extends MyTestBase {

    /**
     * Treats kv as alternating keys and values, so ("a","1","b","2") stores a=1 and b=2 next to
     * userId. An odd count makes kv[i + 1] throw ArrayIndexOutOfBoundsException. The map is
     * returned after it has been added to the store's list.
     */
    private Map<String, Object> entry(Store.User u, String list, String... kv) {
        Map<String, Object> m = new HashMap<>();
        m.put("userId", u.userId);
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        server.store.list(list).add(m);
        return m;
    }

    private static RecyclerView list(android.app.Activity a) {
        RecyclerView rv = a.findViewById(R.id.swipe_target);
        // Measures and lays the list out at 1080 by 5000 so that view holders are bound. Without a
        // layout, findViewHolderForAdapterPosition finds nothing to click.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }

    @Test
    public void pointsArePagedAndRulesOpen() {
        Store.User u = login("13900000401", "abc12345");
        for (int i = 1; i <= 12; i++) {
            // i % 9 + 1 keeps the day at a single digit from 1 to 9: i = 9 gives day 1 and i = 12
            // gives day 4. integralNum runs from "1" to "12".
            entry(u, "integral", "businessType", "充电", "integralNum", String.valueOf(i), "creTime", "2024-05-0" + (i % 9 + 1) + " 10:00:00");
        }
        // The total shown at the top comes from the "integral" extra, "78", and not from adding up
        // the stored rows.
        IntegralActivity a = Robolectric.buildActivity(IntegralActivity.class, new Intent().putExtra("integral", "78")).setup().get();
        assertEquals("78", text(a, R.id.tv_integral));
        // Twelve rows are stored, but the first page shows only 10.
        assertEquals(10, list(a).getAdapter().getItemCount());
        // Calls the load-more callback directly instead of scrolling; the adapter then holds all
        // 12 rows.
        a.onLoadMore();
        assertEquals(12, list(a).getAdapter().getItemCount());
        ((TitleView) a.findViewById(R.id.title)).getRightTitleView().performClick();
        Intent rules = shadowOf(a).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), rules.getComponent().getClassName());
        // The rules link is passed as param_url, and only its file name is checked.
        assertTrue(rules.getStringExtra("param_url").endsWith("integral_rule.html"));
    }

    @Test
    public void feedbackLoadsMoreAndOpensTheStation() {
        Store.User u = login("13900000402", "abc12345");
        for (int i = 1; i <= 12; i++) {
            entry(u, "feedback", "stationName", "人民广场充电站", "operatorId", "MA1", "stationId", "S1001",
                    "content", "反馈" + i, "creTime", "2024-05-01 10:00:00", "response", "", "imgUrls", "", "tagNames", "收费问题");
        }
        FeedbackListActivity a = Robolectric.buildActivity(FeedbackListActivity.class).setup().get();
        assertEquals(10, list(a).getAdapter().getItemCount());
        a.onLoadMore();
        assertEquals(12, list(a).getAdapter().getItemCount());
        // Position 0 is bound by the layout above. Its station-name row opens the station screen
        // with that row's stationId.
        list(a).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_stationName).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SiteDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S1001", next.getStringExtra("stationId"));
    }

    @Test
    public void commentsListAndOpenTheStation() {
        Store.User u = login("13900000403", "abc12345");
        entry(u, "comments", "stationName", "人民广场充电站", "operatorId", "MA1", "stationId", "S1001",
                "content", "很好", "score", "9", "commentDate", "2024-05-01 10:00:00", "commentImgs", "");
        MyCommentListActivity a = Robolectric.buildActivity(MyCommentListActivity.class).setup().get();
        assertEquals(1, list(a).getAdapter().getItemCount());
        list(a).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_stationName).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SiteDetailActivity.class.getName(), next.getComponent().getClassName());
        // The comment row passes the station's operatorId as well.
        assertEquals("MA1", next.getStringExtra("operatorId"));
    }
}
