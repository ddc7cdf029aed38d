/*
 * Runs the app against a ReplacementServer on loopback to show its start screen; it asserts
 * nothing. The server address is set before the activity is built, and the server is stopped in
 * finally whatever fails. print walks the decor view and each showing dialog, while save renders
 * those same views into one bitmap. Both read the dialog list after the looper has run, so they
 * see the same dialogs.
 */
package lanralix.app.com.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import business.com.commonutils.global.URLRoot;
import lanralix.server.ReplacementServer;

/**
 * The README's start command (host only, not a test: surefire runs it when selected with
 * -Dtest=StartMain). Starts the replacement server on loopback, points URLRoot.API_PATH at it,
 * launches App and MainActivity under Robolectric, lets the main looper run, then prints the
 * texts the screen and its dialogs show and saves a picture in target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartMain {

    @Test
    public void start() throws Exception {
        ReplacementServer server = ReplacementServer.start();
        try {
            // This must come before buildActivity, because requests made during setup build on
            // this static path.
            URLRoot.API_PATH = server.baseUrl();
            System.out.println("== replacement server at " + server.baseUrl());
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Sixty rounds of a 50 ms sleep plus a looper idle give background replies about three
            // seconds to post back to the main thread.
            for (int i = 0; i < 60; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View screen = main.getWindow().getDecorView();
            System.out.println("== screen (" + main.getClass().getName() + "):");
            print(screen, "  ");
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing()) {
                    System.out.println("== dialog (" + d.getClass().getName() + "):");
                    print(d.getWindow().getDecorView(), "  ");
                }
            }
            save(main, screen);
        } finally {
            server.stop();
        }
    }

    /** The visible texts of the view tree, one a line, indented by depth. */
    private static void print(View v, String indent) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Views without a positive id get no name prefix, and line breaks are flattened so
            // each view stays on one output line.
            String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) + ": " : "";
            System.out.println(indent + id + ((TextView) v).getText().toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), indent + " ");
            }
        }
    }

    /** Draws the screen and the shown dialogs (centred) into target/start-screen.png. */
    private static void save(MainActivity main, View screen) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            screen.draw(canvas);
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing()) {
                    View dv = d.getWindow().getDecorView();
                    // Each showing dialog first dims everything drawn so far and is then drawn
                    // centred, so several dialogs stack their dim layers.
                    canvas.drawColor(0x66000000);
                    canvas.save();
                    // The offsets are half the size difference: a dialog 300 px wide on a 720 px
                    // screen shifts 210 px right.
                    canvas.translate((screen.getWidth() - dv.getWidth()) / 2f, (screen.getHeight() - dv.getHeight()) / 2f);
                    dv.draw(canvas);
                    canvas.restore();
                }
            }
            File out = new File("target/start-screen.png");
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("== picture: " + out.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight()
                    + ", centre pixel #" + Integer.toHexString(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2)) + ")");
        } catch (Throwable e) {
            // Any failure is printed instead of thrown, including a zero-sized screen that
            // Bitmap.createBitmap rejects, so the text output still stands as the run's result.
            System.out.println("== no picture: " + e);
        }
    }
}
