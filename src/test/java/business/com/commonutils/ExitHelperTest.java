package business.com.commonutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;

public class ExitHelperTest {

    private int tips;
    private int exits;

    private final ExitHelper.IExitInterface exitInterface = new ExitHelper.IExitInterface() {
        @Override
        public void showExitTip() {
            tips++;
        }

        @Override
        public void exit() {
            exits++;
        }
    };

    @Test
    public void secondBackWithinTheWindowExits() {
        ExitHelper.TwicePressHolder holder = new ExitHelper.TwicePressHolder(exitInterface, 3000);

        assertFalse(holder.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null));
        assertTrue(holder.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertEquals(1, tips);
        assertEquals(0, exits);

        assertTrue(holder.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertEquals(1, exits);
    }

    @Test
    public void backAfterTheWindowOnlyShowsTheTipAgain() throws InterruptedException {
        ExitHelper.TwicePressHolder holder = new ExitHelper.TwicePressHolder(exitInterface, 50);

        holder.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        Thread.sleep(120);
        holder.onKeyDown(KeyEvent.KEYCODE_BACK, null);

        assertEquals(2, tips);
        assertEquals(0, exits);
    }
}
