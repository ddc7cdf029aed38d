/*
 * Robolectric tests of the wallet screens against the in-process server from MyTestBase: a
 * recharge card raises the balance and adds a +200.00 row, and a wrong card password adds nothing.
 * A refund empties the balance once and then reports it in progress, a zero balance cannot be
 * refunded, and a third-party top-up ends with its pay order failed. Each test logs in first and
 * keeps the returned Store.User, whose balance field it reads or sets directly as the server's own
 * record. payWith and useCard drive the pay screen in a user's order: pick the pay type, then fill
 * in the form and submit.
 */
package lanralix.app.com.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lanralix.app.com.R;
import lanralix.app.com.my.activity.BalanceActivity;
import lanralix.app.com.my.activity.BalancePayActivity;
import lanralix.app.com.view.dialog.PayActionDialogFragment;
import lanralix.server.Store;

/** 钱包 (balance, details, refunds) and 充值 (recharge card; Alipay unpaid). */
public class WalletTest extends MyTestBase {

    /**
     * Builds the pay screen, opens its pay-type dialog and clicks the option with the given id;
     * idle() must run first so the dialog fragment has been committed, otherwise the loop finds no
     * PayActionDialogFragment and nothing is chosen.
     */
    private BalancePayActivity payWith(int optionId) {
        BalancePayActivity a = Robolectric.buildActivity(BalancePayActivity.class).setup().get();
        a.findViewById(R.id.rl_pay_type).performClick();
        idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof PayActionDialogFragment) {
                f.getView().findViewById(optionId).performClick();
            }
        }
        return a;
    }

    /**
     * Types the card number and then the password, focusing each field before its text is set as a
     * user would, then submits with cb_login.
     */
    private void useCard(BalancePayActivity a, String no, String pwd) {
        EditText card = a.findViewById(R.id.edt_card_no);
        card.requestFocus();
        card.setText(no);
        a.findViewById(R.id.edt_card_pay_pwd).requestFocus();
        ((EditText) a.findViewById(R.id.edt_card_pay_pwd)).setText(pwd);
        a.findViewById(R.id.cb_login).performClick();
    }

    @Test
    public void rechargeCardAddsToTheBalance() {
        Store.User u = login("13900000601", "abc12345");
        BalancePayActivity a = payWith(R.id.ll_tengxun_map);
        assertEquals("充值卡", text(a, R.id.tv_pay_type));
        // Card 880000000003 with password 123456 is worth 200.00 on the server; the new user
        // starts at 0, so the balance becomes exactly 200.0 and the pay screen finishes itself.
        useCard(a, "880000000003", "123456");
        assertEquals("200.00", text(a, R.id.tv_card_pay_money));
        assertTrue(a.isFinishing());
        assertEquals(200.0, u.balance, 0.001);

        BalanceActivity wallet = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        assertEquals("200.00", text(wallet, R.id.tv_balance));
        RecyclerView rows = wallet.findViewById(R.id.rv_balance);
        // Without a measure and layout pass the RecyclerView creates no children and getChildAt(0)
        // would be null; 1080 x 2000 px gives room for the first row.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        assertEquals("+200.00", ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
        wallet.findViewById(R.id.tv_recharge).performClick();
        assertEquals(BalancePayActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCardPasswordAddsNothing() {
        Store.User u = login("13900000602", "abc12345");
        BalancePayActivity a = payWith(R.id.ll_tengxun_map);
        // Card 880000000001 with a wrong password must leave the balance untouched at 0.
        useCard(a, "880000000001", "000000");
        assertEquals("充值卡密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0.0, u.balance, 0.001);
    }

    /**
     * Runs on a small 360 x 640 dp screen to check that the balance list still gets a visible
     * first row beneath the refund progress block.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void refundIsAppliedOnceThenShownInProgress() {
        Store.User u = login("13900000603", "abc12345");
        // Sets the server-side balance directly so the refund has 30 to return; confirming the
        // dialog moves all of it out and the screen shows 0.00.
        u.balance = 30;
        BalanceActivity wallet = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        wallet.findViewById(R.id.tv_refund).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sweet_confirm).performClick();
        assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.ll_refund).getVisibility());
        assertEquals("0.00", text(wallet, R.id.tv_balance));
        assertEquals(0.0, u.balance, 0.001);
        // below the refund progress the balance rows still get room
        idleFor(100);
        RecyclerView rows = wallet.findViewById(R.id.rv_balance);
        assertTrue(rows.getChildCount() > 0 && rows.getChildAt(0).getHeight() > 0);

        // A second refund request while the first is pending only shows a toast and adds no
        // record, so the refunds list stays at one entry.
        wallet.findViewById(R.id.tv_refund).performClick();
        assertEquals("退款处理中", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store.list("refunds").size());
    }

    @Test
    public void nothingToRefundWithZeroBalance() {
        login("13900000604", "abc12345");
        // With the new user's balance at 0, the refund click stops at a toast and no refund record
        // is created.
        BalanceActivity wallet = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        wallet.findViewById(R.id.tv_refund).performClick();
        assertEquals("余额为0，无可退金额", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.list("refunds").isEmpty());
    }

    @Test
    public void alipayEndsUnpaidAndTheServerIsTold() throws Exception {
        Store.User u = login("13900000605", "abc12345");
        // The tv_gaode_map option selects the third-party payment; typing 50 and submitting
        // creates a pay order on the server.
        BalancePayActivity a = payWith(R.id.tv_gaode_map);
        ((EditText) a.findViewById(R.id.edt_weixinanli_money)).setText("50");
        a.findViewById(R.id.cb_login).performClick();
        // The pay order map is held by reference, so the loop below sees the server change its
        // status in place.
        Map<?, ?> pay = (Map<?, ?>) server.store.list("payOrders").get(0);
        // Polls up to 100 times at 100 ms (about 10 s), running the main looper each round so
        // results posted from another thread are delivered; the balance must still be 0
        // afterwards.
        for (int i = 0; i < 100 && !"failed".equals(pay.get("status")); i++) {
            Thread.sleep(100);
            idle();
        }
        assertEquals("failed", pay.get("status"));
        assertEquals(0.0, u.balance, 0.001);
    }
}
