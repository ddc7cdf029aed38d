/*
 * Forwards a WeChat payment result to the app as a broadcast and closes itself. The SDK passes the
 * answer through handleIntent to onResp. Only responses of the pay type are broadcast, and any
 * other type just finishes.
 */
package lanralix.app.com.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import lanralix.app.com.global.ReceiverConfig;
import lanralix.app.com.main.App;

/**
 * 微信支付回调: tells the waiting pay screen the result by broadcast, extra code "0" paid, "1" not.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!App.api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current when a later result reaches the same instance.
        setIntent(intent);
        App.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent(ReceiverConfig.MESSAGE_RECEIVED_toUpdateBalancePayActivity);
            // setPackage limits delivery to this app's own receivers.
            intent.setPackage(getPackageName());
            // Only ERR_OK counts as paid. A cancel or any error code is reported as "1".
            intent.putExtra("code", resp.errCode == BaseResp.ErrCode.ERR_OK ? "0" : "1");
            sendBroadcast(intent);
        }
        // Finishes for every response type, whether or not a broadcast was sent.
        finish();
    }
}
