/*
 * Stateless static helpers with no shared state; neither method keeps a reference to the context
 * or view.
 */
package lanralix.app.com.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * View helpers: dp to px, and drawing a detached view (e.g. a marker layout) into a bitmap.
 */
public class ViewUtil {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest, so 10 dp at density 2.75 gives 27.5 +
        // 0.5, which is 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED in both directions lets a view with no parent take its own wrap-content
        // size.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Clamped to 1 because Bitmap.createBitmap throws on a zero width or height.
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
