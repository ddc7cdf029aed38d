/*
 * Drives the knowledge list from the Home screen. A click on the knowledge entry in MainActivity
 * queues an intent, and that intent is fed to a fresh PopularizationKnowledgeActivity so the list
 * runs with the extras the app passes. The test then checks a first page of ten rows and a
 * load-more that brings the count to twelve. A row click leads either to BrowserActivity with a
 * page URL or to HuodongDetailActivity with an article id, depending on the article.
 */
package lanralix.app.com.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;
import lanralix.app.com.AppTestBase;
import lanralix.app.com.R;
import lanralix.app.com.home.activity.PopularizationKnowledgeActivity;
import lanralix.app.com.huodong.activity.HuodongDetailActivity;
import lanralix.app.com.main.MainActivity;
import lanralix.app.com.webview.BrowserActivity;

/** 科普知识: opened from Home, paged by 10, an article opens its detail or its page. */
public class PopularScienceTest extends AppTestBase {

    @Test
    public void knowledgeListPagesAndOpensArticles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.tv_knowledge).performClick();
        // Robolectric does not start the target activity, so the intent is taken from the shadow's
        // queue and the activity is built by hand.
        Intent open = shadowOf(main).getNextStartedActivity();
        PopularizationKnowledgeActivity list = Robolectric.buildActivity(PopularizationKnowledgeActivity.class, open).setup().get();
        RecyclerView rv = list.findViewById(R.id.swipe_target);
        assertEquals(10, rv.getAdapter().getItemCount());
        ((SwipeToLoadLayout) list.findViewById(R.id.refresh)).setLoadingMore(true);
        // Setting loading-more fetches the next page, and twelve means it appended two rows to the
        // ten already shown.
        assertEquals(12, rv.getAdapter().getItemCount());
        idle();

        // the first article has a page of its own, the second only content
        RecyclerView.ViewHolder first = rv.findViewHolderForAdapterPosition(0);
        assertEquals("什么是快充和慢充", ((TextView) first.itemView.findViewById(R.id.tvTitle)).getText().toString());
        first.itemView.findViewById(R.id.ll_item).performClick();
        Intent browser = shadowOf(list).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        // The page URL is built on the server's base URL, so the expected value follows whatever
        // address the server runs on.
        assertEquals(server.baseUrl() + "rest/app/v3/cms/page?articleId=9", browser.getStringExtra("param_url"));
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_item).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(HuodongDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("10", detail.getStringExtra("articleId"));
    }
}
