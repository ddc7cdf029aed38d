/*
 * One Runnable on a main-looper handler adds a second and reposts itself each second with no upper
 * bound, so only stop() ends it. start removes any pending tick first, so calling it twice doesn't
 * double the rate.
 */
package lanralix.app.com.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Elapsed charging time: initTime(minutes already charged, as charging/query reports it), then
 * start() shows HH:mm:ss and counts up once a second until stop().
 */
public class TasktimerOld extends AppCompatTextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long seconds;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Counts up without limit; each tick schedules the next.
            seconds++;
            show();
            handler.postDelayed(this, 1000);
        }
    };

    public TasktimerOld(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initTime(long minutes) {
        // Converted once to seconds, so 90 minutes starts at 5400 s and shows "01:30:00".
        this.seconds = minutes * 60;
        show();
    }

    public void start() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    private void show() {
        // Hours aren't wrapped at 24, so 90061 s shows "25:01:01".
        setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
    }
}
