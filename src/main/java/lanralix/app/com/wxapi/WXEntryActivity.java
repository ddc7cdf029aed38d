/*
 * Takes the WeChat SDK's answer through App.api and turns a successful authorisation code into
 * stored user info. Both onCreate and onNewIntent pass the intent to the SDK, which calls back
 * onResp. Any answer that is not a successful SendAuth finishes the activity at once. Otherwise a
 * background thread makes two blocking HTTP calls in turn, since the second needs the token from
 * the first. It saves the results and finishes the activity whether or not the calls succeeded.
 */
package lanralix.app.com.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import business.com.commonutils.global.Constant;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.json.JSONObject;

import lanralix.app.com.main.App;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 微信登录回调: WeChat hands the SendAuth answer here. The code is exchanged with WeChat's own
 * service for the user's openid and info, which are left in the "WXuserInfo" preferences
 * (WXresponseInfo, WXopenid) for LoginActivity.onResume to send to loginThirdparty.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent returns false for an intent the SDK cannot parse, and then there is nothing
        // to wait for.
        if (!App.api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent pointing at the newest intent when the activity is reused.
        setIntent(intent);
        App.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // A cancelled or refused login, or any other response type, writes nothing, so earlier
        // "WXuserInfo" values stay as they were.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            getUserInfo(((SendAuth.Resp) resp).code);
        } else {
            finish();
        }
    }

    /**
     * code -> access_token/openid -> userinfo, off the main thread.
     */
    private void getUserInfo(final String code) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient client = new OkHttpClient();
                    // execute blocks, which is why this runs on its own thread. If the reply has
                    // no openid or access_token, as in an error reply, getString throws and
                    // nothing is saved.
                    JSONObject token = new JSONObject(client.newCall(new Request.Builder().url(
                            "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + Constant.WXAPPID
                                    + "&secret=" + Constant.AppSecret + "&code=" + code
                                    + "&grant_type=authorization_code").build()).execute().body().string());
                    String openid = token.getString("openid");
                    String info = client.newCall(new Request.Builder().url(
                            "https://api.weixin.qq.com/sns/userinfo?access_token=" + token.getString("access_token")
                                    + "&openid=" + openid).build()).execute().body().string();
                    // commit writes synchronously, so the values are stored before the activity
                    // finishes.
                    SharedPreferences.Editor ed = getSharedPreferences("WXuserInfo", MODE_PRIVATE).edit();
                    ed.putString("WXresponseInfo", info);
                    ed.putString("WXopenid", openid);
                    ed.commit();
                } catch (Exception e) {
                    // Network failures, missing fields and bad JSON all end up here. They are only
                    // logged, and the preferences are not touched.
                    e.printStackTrace();
                }
                // Reached on both the success path and the failure path, so the activity always
                // closes.
                finish();
            }
        }).start();
    }
}
