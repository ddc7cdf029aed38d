/*
 * Tests the night charging form page in NightRegisterInfoActivity without a real browser. The test
 * stores night.fleet on the user and opens the given URL. It then fires onPageFinished by hand and
 * checks that the page is filled through a javascript:setInfo( URL. Finally it calls the "android"
 * bridge's submitInfo directly with a JSON form, expecting the fields on the user as
 * night.-prefixed props, a success toast and a closed screen.
 */
package lanralix.app.com.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import lanralix.app.com.R;
import lanralix.app.com.webview.NightRegisterInfoActivity;
import lanralix.server.Store;

/** 夜间充电需求信息登记: the page is filled from the server and its form stored there. */
public class NightRegisterTest extends MyTestBase {

    @Test
    public void formIsFilledAndSubmitted() {
        Store.User u = login("13900000701", "abc12345");
        // A stored night.fleet value must come back in the fill call as "fleet", which shows the
        // form is filled from server data.
        u.props.put("night.fleet", "一车队");
        NightRegisterInfoActivity a = Robolectric.buildActivity(NightRegisterInfoActivity.class, new Intent()
                .putExtra("param_url", "http://register.example/infoRegister.html")
                .putExtra("title", "夜间充电需求信息登记")).setup().get();
        WebView web = a.findViewById(R.id.webview);
        ShadowWebView page = shadowOf(web);
        assertEquals("http://register.example/infoRegister.html", page.getLastLoadedUrl());

        // Robolectric does not run pages, so onPageFinished is called by hand. The screen answers
        // by loading a javascript:setInfo( URL that carries the user's data as JSON.
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        String filled = page.getLastLoadedUrl();
        assertTrue(filled.startsWith("javascript:setInfo("));
        assertTrue(filled.contains("\"fleet\":\"一车队\"") && filled.contains("\"mobile\":\"13900000701\""));

        ((NightRegisterInfoActivity.NightInfoJs) page.getJavascriptInterface("android"))
                .submitInfo("{\"name\":\"王五\",\"mobile\":\"13900000701\",\"companyId\":\"T01\",\"habitTime\":\"22:00-06:00\"}");
        // Each submitted JSON field is expected on the user as night. plus its key, as the name
        // and habitTime checks below show.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("王五", u.prop("night.name"));
        assertEquals("22:00-06:00", u.prop("night.habitTime"));
        assertTrue(a.isFinishing());
    }
}
