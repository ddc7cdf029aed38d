/*
 * Tests cover publishing a comment through PublishCommentActivity and check the stored record on
 * the server. They also seed comments directly through CommonModel and check CommentListActivity's
 * tag counts, tag filtering and picture viewer. Every screen is opened for the same operator and
 * station, MA1 and S1001, so what one step saves is what the list shows. The h1400dp qualifier
 * gives a tall screen, so the RecyclerView rows that the tests reach by adapter position are laid
 * out.
 */
package lanralix.app.com.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.cyflowlayoutlibrary.FlowLayout;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.view.TitleView;

import lanralix.app.com.AppTestBase;
import lanralix.app.com.R;
import lanralix.app.com.common.model.CommonModel;
import lanralix.app.com.home.activity.CommentListActivity;
import lanralix.app.com.home.activity.PublishCommentActivity;
import lanralix.app.com.image.ViewLargerImageActivity;
import lanralix.app.com.util.SignUtils;
import lanralix.app.com.view.StarLayoutOld;

/** Publishing a comment, the station's comment list with tag filter, and its picture viewer. */
@Config(qualifiers = "h1400dp")
public class CommentsTest extends AppTestBase {

    /**
     * This builds the extras that every comment screen here needs: operatorId and stationId.
     */
    private static Intent station(Class<?> screen) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
        i.putExtra("operatorId", "MA1");
        i.putExtra("stationId", "S1001");
        return i;
    }

    @Test
    public void publishStoresScoredTaggedComment() {
        String userId = login("13800000003", "abc12345").userId;
        Intent i = station(PublishCommentActivity.class);
        i.putExtra("orderId", "");
        i.putExtra("title", "发表评价");
        i.putExtra("which", "commentlist");
        PublishCommentActivity a = Robolectric.buildActivity(PublishCommentActivity.class, i).setup().get();
        ((StarLayoutOld) a.findViewById(R.id.ll_stars_totalpoints)).getChildAt(3).performClick();
        idle();
        // Tapping the fourth star child (index 3) gives the "4分" label; the server later receives
        // score "8", twice the star count.
        assertEquals("好(4分)", ((TextView) a.findViewById(R.id.tv_stars_totalpoints)).getText().toString());
        FlowLayout tags = a.findViewById(R.id.fl_service);
        // The first tag, "充电速度快", is sent as tagIds "11".
        assertEquals("充电速度快", ((TextView) tags.getChildAt(0).findViewById(R.id.tv)).getText().toString());
        tags.getChildAt(0).performClick();
        ((EditText) a.findViewById(R.id.edt_feedback)).setText("很方便");
        a.findViewById(R.id.cb_login).performClick();
        idle();
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // The record is read straight from the server store; get(0) is the one comment this test
        // published.
        Map<?, ?> c = (Map<?, ?>) server.store.list("comments").get(0);
        assertEquals(userId, c.get("userId"));
        assertEquals("8", c.get("score"));
        assertEquals("11", c.get("tagIds"));
        assertEquals("很方便", c.get("content"));
    }

    /**
     * This posts a comment without any UI, through CommonModel and a signed map, and blocks for
     * the reply, which must carry code "0". The content is set to "tags " plus tagIds so that list
     * rows can be told apart.
     */
    private void comment(String sessionId, String score, String tagIds, String imgUrls) {
        HashMap<String, String> p = new HashMap<>();
        p.put("operatorId", "MA1");
        p.put("stationId", "S1001");
        p.put("score", score);
        p.put("content", "tags " + tagIds);
        p.put("tagIds", tagIds);
        p.put("imgUrls", imgUrls);
        assertEquals("0", new CommonModel().post("rest/app/v3/station/saveComment", SignUtils.getParams(p, sessionId)).toBlocking().first().getCode());
    }

    @Test
    public void listFiltersByTagAndOpensPictures() {
        login("13800000004", "abc12345");
        String session = new DataManagementCenter(RuntimeEnvironment.getApplication()).getDataString(DataType.sp, "sessionId");
        // The first comment has tags 11 and 12 and two uploaded images in a comma-terminated list;
        // the second has tag 13 and no images.
        comment(session, "5", "11,12,", server.baseUrl() + "upload/a.png," + server.baseUrl() + "upload/b.png,");
        comment(session, "3", "13,", "");
        Intent i = station(CommentListActivity.class);
        i.putExtra("commentableFlag", "1");
        CommentListActivity a = Robolectric.buildActivity(CommentListActivity.class, i).setup().get();
        idleFor(100);
        // With commentableFlag "1", the title's right view is shown.
        assertEquals(View.VISIBLE, ((TitleView) a.findViewById(R.id.title)).getRightTitleView().getVisibility());
        FlowLayout tags = a.findViewById(R.id.fl_service);
        // Only the first seeded comment carries tag 11, hence "(1)".
        assertEquals("充电速度快(1)", ((TextView) tags.getChildAt(0).findViewById(R.id.tv)).getText().toString());
        RecyclerView list = a.findViewById(R.id.swipe_target);
        assertEquals(2, list.getAdapter().getItemCount());

        tags.getChildAt(2).performClick(); // 位置好找
        idleFor(100);
        assertEquals(1, list.getAdapter().getItemCount());
        tags.getChildAt(0).performClick();
        idleFor(100);
        assertEquals(1, list.getAdapter().getItemCount());
        View item = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("tags 11,12,", ((TextView) item.findViewById(R.id.tv_content)).getText().toString());
        RecyclerView pics = item.findViewById(R.id.rv_child);
        // Tapping the second picture of the remaining row opens the viewer, whose title counts
        // over that comment's two images.
        pics.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_pic).performClick();
        Intent viewer = shadowOf(a).getNextStartedActivity();
        assertEquals(ViewLargerImageActivity.class.getName(), viewer.getComponent().getClassName());
        ViewLargerImageActivity big = Robolectric.buildActivity(ViewLargerImageActivity.class, viewer).setup().get();
        idle();
        assertEquals("1/2", ((TextView) big.findViewById(R.id.title_text)).getText().toString());
    }
}
