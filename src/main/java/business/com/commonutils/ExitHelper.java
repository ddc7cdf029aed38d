package business.com.commonutils;

import android.view.KeyEvent;

/**
 * Press BACK twice to exit.
 */
public class ExitHelper {

    public interface IExitInterface {
        void showExitTip();

        void exit();
    }

    public static class TwicePressHolder {

        private final IExitInterface exitInterface;
        private final long interval;
        private long lastPressTime;

        public TwicePressHolder(IExitInterface exitInterface, long interval) {
            this.exitInterface = exitInterface;
            this.interval = interval;
        }

        /**
         * A first BACK shows the tip; a second BACK within the interval exits. Other keys are not
         * handled (false).
         */
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            long now = System.currentTimeMillis();
            if (lastPressTime > 0 && now - lastPressTime < interval) {
                lastPressTime = 0;
                exitInterface.exit();
            } else {
                lastPressTime = now;
                exitInterface.showExitTip();
            }
            return true;
        }
    }
}
