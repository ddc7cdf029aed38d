/*
 * Robolectric tests of starting and stopping a charge. An album QR picture or a typed pile code
 * leads to the confirm screen, while a balance under 10 or an unpaid order sends the user
 * elsewhere. Confirming runs through the wait screen to the charging screen, and stopping prices
 * the energy on the server's order. NATIVE graphics mode makes Bitmap pixels, PNG compression and
 * decoding real, which scanPicture needs to hand the scan screen a readable QR image, and the
 * DecodingMediaStore shadow decodes that image for the app's MediaStore lookup. Orders come from
 * OrderTestBase's startCharge and stopCharge, whose back-dated start time fixes the energy used.
 */
package lanralix.app.com.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import lanralix.app.com.R;
import lanralix.app.com.my.activity.BalancePayActivity;
import lanralix.app.com.order.activity.ChargeAffirmActivity;
import lanralix.app.com.order.activity.ChargeMerchantActivity;
import lanralix.app.com.order.activity.ChargeWaitActivity;
import lanralix.app.com.order.activity.ChargeingActivity;
import lanralix.app.com.order.activity.OrderPayActivity;
import lanralix.app.com.order.activity.ScanActivity;
import lanralix.app.com.order.bean.ChargeInfoBean;

/** Jobs 1-4: scan or type a pile code, confirm and start, charge and stop. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ChargingTest.DecodingMediaStore.class)
public class ChargingTest extends OrderTestBase {

    /** The album's picture decoded for real (Robolectric's own MediaStore shadow hands back a blank bitmap). */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMediaStore {
        /**
         * Replaces MediaStore.Images.Media.getBitmap by opening the Uri through the content
         * resolver, so the stream registered by scanPicture is what gets decoded;
         * try-with-resources closes it, and bytes that are not an image decode to null.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
            try (InputStream in = cr.openInputStream(url)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /** Opens the scan screen and hands it a QR picture of code as if picked from the album. */
    private ScanActivity scanPicture(String code) throws Exception {
        ScanActivity a = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // The album click must come first: it starts the picker for a result, and receiveResult
        // below answers exactly that request.
        click(a.findViewById(R.id.ll_album));
        // Each dark module of the 240 x 240 matrix becomes an opaque black pixel and each light
        // one an opaque white pixel, giving a plain QR picture.
        BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap bmp = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                bmp.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect and the decoded pixels match the
        // matrix.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The same Uri is registered with the shadow content resolver and returned as the result
        // data, so when the scan screen looks up the picked picture it reads these PNG bytes.
        shadowOf(a.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
        return a;
    }

    @Test
    public void albumQrPictureOpensTheConfirmScreen() throws Exception {
        // A balance of 50 clears the minimum, so decoding 10010001 goes straight to the confirm
        // screen with the server's connector S1001-01 for that code.
        login("13800000001", "pw123456").balance = 50;
        Intent next = shadowOf(scanPicture("10010001")).getNextStartedActivity();
        assertEquals(ChargeAffirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10010001", next.getStringExtra("qrCode"));
        assertEquals("S1001-01", ((ChargeInfoBean) next.getSerializableExtra("bean")).getConnectorId());
    }

    @Test
    public void balanceUnderTenLeadsToTopUp() throws Exception {
        // A balance of 9.99 is just under 10, so the scan shows a dialog whose confirmation opens
        // the top-up screen instead of the confirm screen.
        login("13800000002", "pw123456").balance = 9.99;
        ScanActivity a = scanPicture("10010001");
        confirmDialog();
        assertEquals(BalancePayActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unpaidOrderBlocksANewCharge() throws Exception {
        login("13800000003", "pw123456").balance = 100;
        // A 10-minute charge that is stopped but not paid leaves one unpaid order; scanning again
        // sends the user to pay that order by its chargeSeq, and no second order is created.
        String seq = startCharge(10);
        stopCharge(seq);
        ScanActivity a = scanPicture("10010001");
        confirmDialog();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(seq, next.getStringExtra("chargeSeq"));
        assertEquals(1, server.store.list("orders").size());
    }

    @Test
    public void typedCodeWithOperatorOpensTheConfirmScreen() {
        login("13800000004", "pw123456").balance = 50;
        // The list is laid out so its operator rows have view holders; the first operator is
        // chosen before the code is typed and submitted with cb_btn, and code 10010003 resolves to
        // connector S1001-03.
        ChargeMerchantActivity a = Robolectric.buildActivity(ChargeMerchantActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.swipe_target);
        layout(list, 800);
        assertEquals(2, list.getAdapter().getItemCount());
        click(list.findViewHolderForAdapterPosition(0).itemView);
        ((EditText) a.findViewById(R.id.edt_keyword)).setText("10010003");
        click(a.findViewById(R.id.cb_btn));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ChargeAffirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("S1001-03", ((ChargeInfoBean) next.getSerializableExtra("bean")).getConnectorId());
        assertEquals("10010003", next.getStringExtra("qrCode"));
    }

    @Test
    public void confirmStartsTheChargeAfterTheCountdown() {
        login("13800000005", "pw123456").balance = 50;
        // The bean is filled by hand, so the displayed total is just the two fees: 0.90 + 0.60 =
        // 1.50.
        ChargeInfoBean bean = new ChargeInfoBean();
        bean.setStationName("徐家汇充电站");
        bean.setOperatorId("MA1");
        bean.setConnectorId("S1002-01");
        bean.setElectricityFee("0.90");
        bean.setServiceFee("0.60");
        ChargeAffirmActivity a = Robolectric.buildActivity(ChargeAffirmActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChargeAffirmActivity.class).putExtra("bean", bean).putExtra("qrCode", "10020001")).setup().get();
        assertEquals("1.50", ((TextView) a.findViewById(R.id.tv_total)).getText().toString());
        click(a.findViewById(R.id.cb_login));
        Intent wait = shadowOf(a).getNextStartedActivity();
        // The wait screen is built from the intent the confirm screen started; its timer starts at
        // 10:00, and by the end of setup it has already opened the charging screen for an order
        // the server holds in state 20.
        ChargeWaitActivity w = Robolectric.buildActivity(ChargeWaitActivity.class, wait).setup().get();
        assertEquals("10:00", ((TextView) w.findViewById(R.id.task_timer_textview)).getText().toString());
        Intent charging = shadowOf(w).getNextStartedActivity();
        assertEquals(ChargeingActivity.class.getName(), charging.getComponent().getClassName());
        assertEquals("20", order(charging.getStringExtra("chargeSeq")).get("orderState"));
    }

    @Test
    public void chargingShowsThePileAndStopPricesTheEnergy() {
        login("13800000006", "pw123456").balance = 100;
        // Back-dates the start by 30 minutes, so at 120 kW the charging screen reads 60 kWh.
        String seq = startCharge(30);
        ChargeingActivity a = Robolectric.buildActivity(ChargeingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChargeingActivity.class).putExtra("chargeSeq", seq)).setup().get();
        idle();
        // 120 kW for 30 minutes: 60 kWh at 0.90 + 0.60 yuan/kWh.
        assertEquals("60.00", ((TextView) a.findViewById(R.id.tv_sum)).getText().toString());
        // 60 kWh at 1.50 yuan/kWh gives the 90.00 fee shown, and the elapsed time reads 00:30:00.
        assertEquals("90.00", ((TextView) a.findViewById(R.id.tv_dianfei)).getText().toString());
        assertEquals("00:30:00", ((TextView) a.findViewById(R.id.task_timer_textview)).getText().toString());
        assertEquals("接口编号:E100201", ((TextView) a.findViewById(R.id.tv_connect)).getText().toString());
        // Stopping and confirming moves the order to state 40 and opens payment; the fee splits
        // into 60 x 0.90 = 54.00 for energy and 60 x 0.60 = 36.00 for service, 90.00 in all.
        click(a.findViewById(R.id.cb_btn));
        confirmDialog();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("40", order(seq).get("orderState"));
        assertEquals("54.00", order(seq).get("chargingFee"));
        assertEquals("36.00", order(seq).get("serviceMoney"));
        assertEquals("90.00", order(seq).get("totalMoney"));
    }
}
