/*
 * Shared screen helpers for the My tests, on top of AppTestBase's login, idle and server.
 * pickPhoto clicks a view, opens the album option in PhotoDialogFragment, and answers the album
 * request with a 40 by 40 PNG written to the cache dir. pick fills the NumberPicker wheels of the
 * latest dialog in the order they appear in the view tree, then presses 确定. Both helpers idle at
 * the end so uploads and server calls finish before the test makes assertions.
 */
package lanralix.app.com.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;


import lanralix.app.com.AppTestBase;
import lanralix.app.com.R;

/** Base of the My tab's tests, with what they do on screens: pick a photo from the album, turn picker wheels. */
public abstract class MyTestBase extends AppTestBase {

    /** Taps the view, chooses 从相册选择 in the photo dialog and returns a small picture as the album's answer. */
    static void pickPhoto(AppCompatActivity a, int viewId) throws IOException {
        a.findViewById(viewId).performClick();
        // Idles so the dialog fragment is added before it is looked up by its tag.
        idle();
        DialogFragment photo = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("PhotoDialogFragment");
        photo.getView().findViewById(R.id.tv_check_photo).performClick();
        // Captures the request the album option sent. Passing this same intent to receiveResult
        // matches the answer to that request.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // The picture is closed by try-with-resources before the screen is handed its Uri, so the
        // PNG is complete when it is read.
        File picture = File.createTempFile("photo", ".png", a.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Lets the screen handle the result, including any upload it starts, before the helper
        // returns.
        idle();
    }

    /** Sets the wheels of the picker dialog showing now and presses 确定. */
    static void pick(int... values) {
        // Each value goes to the next NumberPicker in tree order, so pick(1990, 5, 3) sets the
        // first three wheels. Extra wheels keep their values, and extra values are ignored.
        Dialog d = ShadowDialog.getLatestDialog();
        List<View> all = new ArrayList<>();
        collect(d.getWindow().getDecorView(), all);
        int i = 0;
        for (View v : all) {
            if (v instanceof NumberPicker && i < values.length) {
                ((NumberPicker) v).setValue(values[i++]);
            }
        }
        // Clicks every TextView whose text is exactly 确定. contentEquals compares the CharSequence
        // content, so styled text also matches.
        for (View v : all) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        idle();
    }

    /**
     * Visits in pre-order, each parent before its children, which sets the order of the wheels in
     * pick.
     */
    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
