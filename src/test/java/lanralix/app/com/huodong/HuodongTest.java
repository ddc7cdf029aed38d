/*
 * Opens the activities tab as a logged-in user, expects three rows, and follows the first row's
 * click into HuodongDetailActivity built from the started intent. The detail's content is read
 * from the WebView shadow's last loadDataWithBaseURL call. The check therefore covers the HTML
 * handed to the view, not a loaded URL.
 */
package lanralix.app.com.huodong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import lanralix.app.com.AppTestBase;
import lanralix.app.com.R;
import lanralix.app.com.huodong.activity.HuodongDetailActivity;
import lanralix.app.com.main.MainActivity;

/** The activities tab (HuodongFragment, articleType 5) and an activity's detail page. */
public class HuodongTest extends AppTestBase {

    @Test
    public void activitiesTabListsAndDetailShowsContent() {
        login("13900000003", "abc12345");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.tab_bbs).performClick();
        idle();
        RecyclerView rv = main.findViewById(R.id.swipe_target);
        assertEquals(3, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(HuodongDetailActivity.class.getName(), open.getComponent().getClassName());

        HuodongDetailActivity detail = Robolectric.buildActivity(HuodongDetailActivity.class, open).setup().get();
        WebView web = detail.findViewById(R.id.webview);
        // Robolectric's WebView does not render, but its shadow records the data passed in, which
        // is where the article text must appear.
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("活动期间注册并完成首次充电"));
    }
}
