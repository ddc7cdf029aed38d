/*
 * One Runnable on a main-looper handler reposts itself each second while seconds is above zero.
 * initTime sets and shows the value, start schedules the first tick a second later, and stop
 * removes any pending tick.
 */
package lanralix.app.com.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Countdown shown while a charge starts: initTime(seconds), then start() shows mm:ss and counts
 * down once a second until 0 or stop().
 */
public class Tasktimer extends AppCompatTextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long seconds;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // At zero the tick isn't reposted, so the timer stops by itself at "00:00".
            if (seconds > 0) {
                seconds--;
                show();
                handler.postDelayed(this, 1000);
            }
        }
    };

    public Tasktimer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initTime(long seconds) {
        this.seconds = seconds;
        show();
    }

    public void start() {
        // Removing first keeps repeated start calls from running two chains that tick twice a
        // second.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    private void show() {
        // Minutes aren't capped at 60, so 3725 s shows as "62:05".
        setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
    }
}
