/*
 * Tests the ad library's configuration layer against the replacement server. It covers SDK
 * registration after initLibrary, looking up placement entries in the fetched and cached
 * configuration, the fallback to the cache when a later fetch cannot be used, and the OAID
 * provider's callback and cache. LibTestBase supplies the server, the activity, the recording
 * listeners and the waits.
 */
package com.selnevik.liby;

import com.selnevik.common.utils.SpHelper;
import com.selnevik.liby.config.AdsCfgManager;
import com.selnevik.liby.config.OaidProvider;
import com.selnevik.liby.config.bean.AdsCfgBean;
import com.selnevik.liby.config.sdk.AdSdkRegistry;

import org.junit.Test;

import lanralix.app.com.global.SELNEVIKCfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AdConfigTest extends LibTestBase {

    @Test
    public void initialisesEachSdkOfTheConfigOnce() {
        initLibrary();
        // All four ids must be both included and initialised after a single initLibrary. The SDK
        // name is the assertion message, so a failure names the SDK.
        for (int sdk : new int[]{100010, 100110, 100080, 100030}) {
            assertTrue(AdSdkRegistry.getSdkName(sdk), AdSdkRegistry.isSdkIncluded(sdk));
            assertTrue(AdSdkRegistry.getSdkName(sdk), AdSdkRegistry.isSdkInitialized(sdk));
        }
        // Calling initSdk again on an initialised id must leave it initialised.
        AdSdkRegistry.initSdk(activity, 100110, "");
        assertTrue(AdSdkRegistry.isSdkInitialized(100110));
        // An id absent from the configuration is not included.
        assertFalse(AdSdkRegistry.isSdkIncluded(999));
    }

    @Test
    public void fetchesDecryptsCachesAndPicksTheEntryForSpaceAndSid() {
        initLibrary();
        AdsCfgBean.DataBean splash = AdsCfgManager.getInstance().getAdBean(AdsCfgManager.MLT_ADSSPACE.SPLASH, SELNEVIKCfg.SELNEVIK_SPLASH);
        assertEquals(100010, splash.getAdv());
        assertEquals("887000001", splash.getSlid());
        assertEquals("red01", AdsCfgManager.getInstance().getAdBean(AdsCfgManager.MLT_ADSSPACE.REWARD, SELNEVIKCfg.SELNEVIK_REWARD).getSlid());
        // A sid looked up under the wrong space gives null, so an entry must match both the space
        // and the sid.
        assertNull(AdsCfgManager.getInstance().getAdBean(AdsCfgManager.MLT_ADSSPACE.BANNER, SELNEVIKCfg.SELNEVIK_SPLASH));
        // The fetched configuration is also cached in preferences under "adscfg".
        assertFalse(((String) SpHelper.get(activity, "adscfg", "")).isEmpty());
    }

    @Test
    public void anUnreadableConfigFallsBackToTheCachedOne() {
        initLibrary();
        // Initialises again with a fixed key in place of the seeded aesKey. The feeds entry must
        // still resolve afterwards, from what the first initLibrary cached.
        AdsCfgManager.getInstance().init(activity, SELNEVIKCfg.SELNEVIK_APPID, server.baseUrl() + "selnevik/", "0000000000000000");
        AdsCfgManager.getInstance().addCallback(code -> events.add("config"));
        waitFor("config");
        assertEquals("xxl01", AdsCfgManager.getInstance().getAdBean(AdsCfgManager.MLT_ADSSPACE.FEEDS, SELNEVIKCfg.SELNEVIK_FEEDS).getSlid());
    }

    @Test
    public void reportsAndCachesTheOaidAndNullWhenTheServiceFails() {
        // The OAID is supplied through this system property. The test expects it both in the
        // onOaid callback and cached under "oaid".
        System.setProperty("miitmdid.oaid", "OAID-1234");
        new OaidProvider(listener(OaidProvider.OaidCallback.class)).init(activity);
        assertEquals("OAID-1234", args.get("onOaid"));
        assertEquals("OAID-1234", SpHelper.get(activity, "oaid", ""));

        System.clearProperty("miitmdid.oaid");
        args.clear();
        new OaidProvider(listener(OaidProvider.OaidCallback.class)).init(activity);
        // events is not cleared, so a total of 2 means the second provider made exactly one
        // callback.
        assertEquals(2, events.size());
        // No OAID is passed on this time, whether through a null argument or a different callback.
        assertNull(args.get("onOaid"));
        // The cached value reads back as the empty default.
        assertEquals("", SpHelper.get(activity, "oaid", ""));
    }
}
