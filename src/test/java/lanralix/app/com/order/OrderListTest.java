/*
 * Robolectric test of the order list's paging and row routing. One real unpaid order plus ten paid
 * copies make eleven orders, which arrive as a page of 10 followed by a page of 1. An unpaid row
 * offers a pay action that opens OrderPayActivity, and tapping a paid row opens
 * OrderDetailActivity.
 */
package lanralix.app.com.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import lanralix.app.com.R;
import lanralix.app.com.order.activity.OrderDetailActivity;
import lanralix.app.com.order.activity.OrderListActivity;
import lanralix.app.com.order.activity.OrderPayActivity;

/** Job 8: the order list, paged by 10, and where its rows lead. */
public class OrderListTest extends OrderTestBase {

    @Test
    public void listPagesByTenAndRoutesByState() {
        login("13800000021", "pw123456").balance = 100;
        String seq = startCharge(30);
        stopCharge(seq);
        for (int i = 0; i < 10; i++) {
            // Each copy is a new map, so the original order keeps its own chargeSeq and state;
            // state 50 marks the copy paid, and add(0) leaves seq-9 first in the store.
            Map<String, String> paid = new HashMap<>(order(seq));
            paid.put("chargeSeq", seq + "-" + i);
            paid.put("orderState", "50");
            server.store.list("orders").add(0, paid);
        }
        OrderListActivity a = Robolectric.buildActivity(OrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("which", "other")).setup().get();
        RecyclerView list = a.findViewById(R.id.swipe_target);
        assertEquals(10, list.getAdapter().getItemCount());
        // Loading more fetches the second page, which holds only the eleventh order.
        a.onLoadMore();
        assertEquals(11, list.getAdapter().getItemCount());
        layout(list, 4000);
        // Row 0 is the unpaid original, so its action reads 支付 and leads to payment for seq; row
        // 10 is the copy seq-9.
        TextView action = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_status_action);
        assertEquals("支付", action.getText().toString());
        click(action);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(seq, pay.getStringExtra("chargeSeq"));
        // The list is laid out again after the click so that position 10 still has a view holder.
        click(layout(list, 4000).findViewHolderForAdapterPosition(10).itemView);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(seq + "-9", detail.getStringExtra("chargeSeq"));
    }
}
