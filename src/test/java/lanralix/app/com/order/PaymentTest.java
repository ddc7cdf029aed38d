/*
 * Robolectric tests of paying for a stopped charge. A coupon lowers the amount taken from the
 * balance, a zero amount skips payment, and the third-party methods end with failed pay orders and
 * no money moved. A short balance is refused before any pay order is made, the bank web page gets
 * the signed data, and a receipt can be printed only once. Orders come from startCharge(30), which
 * prices 60 kWh at 90.00. Every click on the final pay button goes through clickPay so the 3 s
 * repeat-click guard does not swallow it.
 */
package lanralix.app.com.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import lanralix.app.com.R;
import lanralix.app.com.order.activity.BOCWebPayActivity;
import lanralix.app.com.order.activity.CouponsListActivity;
import lanralix.app.com.order.activity.OrderDetailActivity;
import lanralix.app.com.order.activity.OrderFinalPayActivity;
import lanralix.app.com.order.activity.OrderPayActivity;
import lanralix.app.com.order.activity.PaySucceedActivity;

/** Jobs 5-7: order payment with a coupon, the pay methods, the result and receipt. */
public class PaymentTest extends OrderTestBase {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The final pay screen for an order of 90.00 with no coupon. */
    private OrderFinalPayActivity finalPay(String chargeSeq, String balance) {
        // The balance extra is what the screen compares with the 90.0 due, so 50.00 makes a
        // balance payment fail and 100.00 lets it pass.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderFinalPayActivity.class).putExtra("chargeSeq", chargeSeq)
                .putExtra("shifuPayAmount", "90.0").putExtra("realPayAmount", "90.0").putExtra("couponId", "")
                .putExtra("userCouponId", "").putExtra("balance", balance);
        return Robolectric.buildActivity(OrderFinalPayActivity.class, i).setup().get();
    }

    @Test
    public void couponLowersTheAmountPaidFromBalance() {
        login("13800000011", "pw123456").balance = 100;
        String seq = startCharge(30);
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, stopCharge(seq)).setup().get();
        assertEquals("90.00", text(pay, R.id.tv_totalPrice));
        // The coupon screen is built from the intent the pay screen started; picking the second
        // coupon takes 10 off 90, leaving 80.0.
        click(pay.findViewById(R.id.rl_coupons));
        CouponsListActivity coupons = Robolectric.buildActivity(CouponsListActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get();
        RecyclerView list = coupons.findViewById(R.id.swipe_target);
        layout(list, 800);
        assertEquals(2, list.getAdapter().getItemCount());
        coupons.onLoadMore(); // an empty next page keeps the no-coupon choice
        idle();
        assertEquals(View.VISIBLE, coupons.findViewById(R.id.ll_notusecoupon).getVisibility());
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_content));
        assertEquals("80.0", text(pay, R.id.tv_reality_pay_value));
        click(pay.findViewById(R.id.cb_btn));
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals("80.0", next.getStringExtra("shifuPayAmount"));
        OrderFinalPayActivity fin = Robolectric.buildActivity(OrderFinalPayActivity.class, next).setup().get();
        // Paying 80.0 out of 100 leaves 20.0, and the order moves to state 50 and records 10.00 as
        // its discount money.
        clickPay(fin.findViewById(R.id.cb_btn));
        assertEquals(PaySucceedActivity.class.getName(), shadowOf(fin).getNextStartedActivity().getComponent().getClassName());
        assertEquals(20.0, server.store.usersByPhone.get("13800000011").balance, 0.001);
        assertEquals("50", order(seq).get("orderState"));
        assertEquals("10.00", order(seq).get("discountMoney"));
    }

    @Test
    public void zeroAmountGoesStraightToTheResult() {
        login("13800000015", "pw123456").balance = 100;
        // A zero-minute charge costs nothing, so the pay button skips the final pay screen and
        // marks the order paid.
        String seq = startCharge(0);
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, stopCharge(seq)).setup().get();
        click(pay.findViewById(R.id.cb_btn));
        assertEquals(PaySucceedActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals("50", order(seq).get("orderState"));
        assertEquals("2", order(seq).get("discount"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void thirdPartyPaymentsEndUnpaid() throws InterruptedException {
        login("13800000012", "pw123456").balance = 100;
        String seq = startCharge(30);
        stopCharge(seq);
        OrderFinalPayActivity fin = finalPay(seq, "100.00");
        // The rl_uppay method fails at once with a toast; its pay order is the first in the list,
        // which is why the later ones are read at indices 1 and 2.
        click(fin.findViewById(R.id.rl_uppay));
        clickPay(fin.findViewById(R.id.cb_btn));
        assertEquals("订单支付失败!", ShadowToast.getTextOfLatestToast());
        click(fin.findViewById(R.id.rl_weixin));
        clickPay(fin.findViewById(R.id.cb_btn));
        assertNull(shadowOf(fin).getNextStartedActivity());
        // The second pay order has channel 3 and has already failed, and no screen was opened.
        Map<String, String> wx = (Map<String, String>) server.store.list("payOrders").get(1);
        assertEquals("3", wx.get("channel"));
        assertEquals("failed", wx.get("status"));
        click(fin.findViewById(R.id.rl_alipay));
        clickPay(fin.findViewById(R.id.cb_btn));
        Map<String, String> ali = (Map<String, String>) server.store.list("payOrders").get(2);
        // Polls for up to 10 s, running the main looper each round, until the third pay order
        // fails; afterwards the order is still in state 40 and the balance is still 100.
        for (int i = 0; i < 100 && !"failed".equals(ali.get("status")); i++) {
            Thread.sleep(100); // Alipay's SDK answers from its own thread
            idle();
        }
        assertEquals("支付失败，请重新支付", ShadowToast.getTextOfLatestToast());
        assertEquals("failed", ali.get("status"));
        assertEquals("40", order(seq).get("orderState"));
        assertEquals(100.0, server.store.usersByPhone.get("13800000012").balance, 0.001);
    }

    @Test
    public void balancePaymentIsRefusedWhenShort() {
        login("13800000013", "pw123456").balance = 100;
        String seq = startCharge(30);
        stopCharge(seq);
        // The screen is told the balance is 50.00 against 90.0 due, so it refuses with a toast,
        // closes its dialog and creates no pay order.
        OrderFinalPayActivity fin = finalPay(seq, "50.00");
        clickPay(fin.findViewById(R.id.cb_btn));
        assertEquals("账户余额不足,请选择其他支付方式!", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, server.store.list("payOrders").size());
    }

    @Test
    public void bankPayPageGetsTheSignData() {
        BOCWebPayActivity a = Robolectric.buildActivity(BOCWebPayActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BOCWebPayActivity.class).putExtra("signData", "a=1&sign=x").putExtra("param_url", "http://127.0.0.1/bocPay.html")).setup().get();
        // The sign data is URL-encoded into a query parameter: a=1&sign=x becomes
        // a%3D1%26sign%3Dx.
        assertEquals("http://127.0.0.1/bocPay.html?signData=a%3D1%26sign%3Dx", shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void receiptIsPrintedOnceAndTheOrderShowsIt() {
        login("13800000014", "pw123456").balance = 100;
        String seq = startCharge(30);
        stopCharge(seq);
        OrderFinalPayActivity fin = finalPay(seq, "100.00");
        clickPay(fin.findViewById(R.id.cb_btn));
        PaySucceedActivity ok = Robolectric.buildActivity(PaySucceedActivity.class, shadowOf(fin).getNextStartedActivity()).setup().get();
        assertEquals("90.0", text(ok, R.id.tv_totalMoney));
        assertEquals("打印小票", text(ok, R.id.ll_ticketPrint));
        // Printing sets the order's discount field to 3 and makes the print button unclickable, so
        // it cannot be pressed twice.
        click(ok.findViewById(R.id.ll_ticketPrint));
        assertEquals("3", order(seq).get("discount"));
        assertFalse(ok.findViewById(R.id.ll_ticketPrint).isClickable());
        click(ok.findViewById(R.id.ll_lookorder));
        // The detail screen shows the order paid, the 30-minute duration and the receipt as
        // printed, and the result screen has finished.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(ok).getNextStartedActivity()).setup().get();
        assertEquals("已支付", text(detail, R.id.tv_status_value));
        assertEquals("00:30:00", text(detail, R.id.tv_shichang));
        assertEquals("小票已打印", text(detail, R.id.print_btn));
        assertTrue(ok.isFinishing());
    }
}
