/*
 * A test walks from Home's tv_question entry to FeedbackActivity and picks a tag. It adds one
 * album photo by answering the ACTION_PICK request with a small PNG written to the cache dir, then
 * fills the text and submits. It checks the feedback record and the single upload on the server,
 * the result code and that the screen finishes. A second test submits with no description and
 * checks that nothing reaches the server.
 */
package lanralix.app.com.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cy.cyflowlayoutlibrary.FlowLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import lanralix.app.com.AppTestBase;
import lanralix.app.com.R;
import lanralix.app.com.home.activity.FeedbackActivity;
import lanralix.app.com.main.MainActivity;
import lanralix.server.Store;

/** 问题反馈 from Home: tags, a photo from the album uploaded, content, stored by the server. */
public class FeedbackTest extends AppTestBase {

    /**
     * FeedbackActivity is built from the intent that MainActivity started, so it gets the same
     * extras a real tap would give.
     */
    private FeedbackActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.tv_question).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
    }

    @Test
    public void feedbackWithTagAndPhotoIsStored() throws Exception {
        Store.User u = login("13900000004", "abc12345");
        // Storage permissions are granted before the screen opens, so the album path is not
        // stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        FeedbackActivity fb = open();
        FlowLayout tags = fb.findViewById(R.id.fl_service);
        assertEquals(6, tags.getChildCount());
        // The third of the six tags, stored later as tagNames "收费问题".
        tags.getChildAt(2).performClick();

        GridView grid = fb.findViewById(R.id.gv_signfor_bills);
        // The grid's first cell is built with getView and clicked, which brings up the
        // PhotoDialogFragment.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        idle();
        DialogFragment photo = (DialogFragment) fb.getSupportFragmentManager().findFragmentByTag("PhotoDialogFragment");
        photo.getView().findViewById(R.id.tv_check_photo).performClick();
        // The album request is captured rather than run, so that a result can be fed back to it.
        ShadowActivity.IntentForResult pick = shadowOf(fb).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = new File(fb.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40×40 bitmap is enough for an upload; PNG is lossless, so the quality value 100
            // has no effect.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the picked file's URI back as if the album had returned RESULT_OK.
        shadowOf(fb).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        assertEquals("3", ((TextView) fb.findViewById(R.id.tv_img_sum)).getText().toString());
        // After one picture the grid holds two cells.
        assertEquals(2, grid.getAdapter().getCount());

        ((EditText) fb.findViewById(R.id.edt_feedback)).setText("2号枪无法启动");
        fb.findViewById(R.id.cb_login).performClick();
        List<Object> stored = server.store.list("feedback");
        assertEquals(1, stored.size());
        Map<?, ?> f = (Map<?, ?>) stored.get(0);
        assertEquals(u.userId, f.get("userId"));
        assertEquals("2号枪无法启动", f.get("content"));
        assertEquals("收费问题", f.get("tagNames"));
        // The stored image URL points at the server's upload path, and exactly one upload was
        // made.
        assertTrue(String.valueOf(f.get("imgUrls")).startsWith(server.baseUrl() + "upload/"));
        assertEquals(1, server.store.uploads.size());
        // The screen reports 8989 as its result code when the feedback is accepted.
        assertEquals(8989, shadowOf(fb).getResultCode());
        assertTrue(fb.isFinishing());
    }

    @Test
    public void feedbackWithoutDescriptionIsNotSent() {
        login("13900000005", "abc12345");
        FeedbackActivity fb = open();
        fb.findViewById(R.id.cb_login).performClick();
        assertEquals("请描述您的问题!", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.list("feedback").isEmpty());
    }
}
