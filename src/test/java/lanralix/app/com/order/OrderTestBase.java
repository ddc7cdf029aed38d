package lanralix.app.com.order;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import lanralix.app.com.AppTestBase;
import lanralix.app.com.R;
import lanralix.app.com.order.activity.ChargeWaitActivity;
import lanralix.app.com.order.activity.ChargeingActivity;
import lanralix.app.com.util.NoShakeBtnUtil;

/** Helpers of the order tests: orders made through the charging screens. */
public abstract class OrderTestBase extends AppTestBase {

    /** Lays a list out at 480 x height px so its rows exist. */
    protected static RecyclerView layout(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
        return list;
    }

    /** Clicks a view and runs what the click posted (ButterKnife's re-enabling among it). */
    protected static void click(View v) {
        v.performClick();
        idle();
    }

    /** The server's order with this chargeSeq. */
    @SuppressWarnings("unchecked")
    protected Map<String, String> order(String chargeSeq) {
        for (Object o : server.store.list("orders")) {
            if (((Map<String, String>) o).get("chargeSeq").equals(chargeSeq)) {
                return (Map<String, String>) o;
            }
        }
        return null;
    }

    /** Starts S1002-01 (120 kW, 0.90 + 0.60 yuan/kWh all day) from the wait screen; its chargeSeq, started minutes ago. */
    protected String startCharge(int minutes) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChargeWaitActivity.class)
                .putExtra("operatorId", "MA1").putExtra("connectorId", "S1002-01").putExtra("qrCode", "10020001");
        ChargeWaitActivity wait = Robolectric.buildActivity(ChargeWaitActivity.class, i).setup().get();
        String chargeSeq = shadowOf(wait).getNextStartedActivity().getStringExtra("chargeSeq");
        order(chargeSeq).put("startMillis", String.valueOf(System.currentTimeMillis() - minutes * 60000L));
        return chargeSeq;
    }

    /** Stops the charge on the charging screen; the intent it opens next. */
    protected Intent stopCharge(String chargeSeq) {
        ChargeingActivity a = Robolectric.buildActivity(ChargeingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChargeingActivity.class).putExtra("chargeSeq", chargeSeq)).setup().get();
        idle();
        click(a.findViewById(R.id.cb_btn));
        confirmDialog();
        return shadowOf(a).getNextStartedActivity();
    }

    /** Presses the confirm button of the newest SweetAlertDialog. */
    protected static void confirmDialog() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sweet_confirm));
    }

    /** Clicks a pay button guarded by NoShakeBtnUtil's 3 s rule, after any earlier pay click. */
    protected static void clickPay(View button) {
        NoShakeBtnUtil.isFastDoubleClick(0, 0);
        click(button);
    }
}
