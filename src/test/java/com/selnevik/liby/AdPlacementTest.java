/*
 * Runs each ad placement (splash, banner, feed, reward video and full-screen video) through its
 * loader against the replacement server, using LibTestBase's recording listeners. Tests wait for
 * listener event names and for reports to arrive at the server. For the library's own players,
 * they build the started activity from the recorded intent and then play, complete, click or back
 * out of it. Loops over several sids cover placements served through other SDKs.
 */
package com.selnevik.liby;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.selnevik.liby.adspace.banner.MltBannerAdLoader;
import com.selnevik.liby.adspace.base.MltNativeAd;
import com.selnevik.liby.adspace.base.SelneVikListener;
import com.selnevik.liby.adspace.feeds.MltFeedAd;
import com.selnevik.liby.adspace.feeds.MltFeedAdListener;
import com.selnevik.liby.adspace.feeds.MltFeedAdLoader;
import com.selnevik.liby.adspace.fullscreen.MltFullScreenVideoLoader;
import com.selnevik.liby.adspace.fullscreen.MltFullscreenOption;
import com.selnevik.liby.adspace.fullscreen.MltFullscreenVideo;
import com.selnevik.liby.adspace.fullscreen.MltFullscreenVideoListener;
import com.selnevik.liby.adspace.reward.MltRewardOption;
import com.selnevik.liby.adspace.reward.MltRewardVideo;
import com.selnevik.liby.adspace.reward.MltRewardVideoAdListener;
import com.selnevik.liby.adspace.reward.MltRewardVideoLoader;
import com.selnevik.liby.adspace.splash.MltSplashAdLoader;
import com.selnevik.liby.video.activity.MltFullScreenVideoActivity;
import com.selnevik.liby.video.activity.MltRewardVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;

import lanralix.app.com.global.SELNEVIKCfg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdPlacementTest extends LibTestBase {

    @Test
    public void splashFillsTheContainerAndReportsItsEvents() {
        initLibrary();
        // Unlike the other loaders, the splash loader is not followed by a load call; the test
        // relies on construction alone to show the ad in box.
        new MltSplashAdLoader(SELNEVIKCfg.SELNEVIK_SPLASH, activity, box, listener(SelneVikListener.class));
        waitFor("onAdExposure");
        // While showing, the splash occupies exactly one child of the container.
        assertEquals(1, box.getChildCount());
        box.getChildAt(0).performClick();
        // The click is reported synchronously, so no wait is needed before checking.
        assertTrue(events.contains("onAdClicked"));
        waitFor("onAdClosed");
        // Closing removes the splash view and leaves the container empty.
        assertEquals(0, box.getChildCount());
        for (String ev : new String[]{"3", "4", "5", "17"}) {
            // Each of these report events must reach the server's adReports list.
            waitForReport(ev);
        }
    }

    @Test
    public void splashOfGdtAndOwnAdsAlsoShow() {
        initLibrary();
        for (int sid : new int[]{14275, 14276}) {
            // Clearing events for each sid makes sure the wait sees this sid's exposure and not
            // the previous one.
            events.clear();
            new MltSplashAdLoader(sid, activity, box, listener(SelneVikListener.class));
            waitFor("onAdExposure");
            assertTrue(box.getChildCount() > 0);
        }
    }

    @Test
    public void splashTimeoutAndBadSlotReachOnError() {
        initLibrary();
        // With the extra argument 100, the load must end in onError, carrying code 10010 and the
        // timeout message.
        new MltSplashAdLoader(SELNEVIKCfg.SELNEVIK_SPLASH, activity, box, listener(SelneVikListener.class), 100);
        waitFor("onError");
        assertEquals(Arrays.asList(10010, "广告请求超时"), args.get("onError"));
        events.clear();
        // This sid must fail with code 40006. The failure is also sent to the server as an "error"
        // report.
        new MltSplashAdLoader(14277, activity, box, listener(SelneVikListener.class));
        waitFor("onError");
        assertEquals(Arrays.asList(40006, "100010:40006"), args.get("onError"));
        waitForReport("error");
    }

    @Test
    public void bannerOfEachNetworkLoadsAndIsExposedWhenAdded() {
        initLibrary();
        for (int sid : new int[]{SELNEVIKCfg.SELNEVIK_BANNER, 14368, 14369}) {
            events.clear();
            // Banners load through load(). onLoaded carries an MltNativeAd, and its view only
            // reports exposure once it is in the view tree.
            new MltBannerAdLoader(sid, activity, listener(SelneVikListener.class)).load();
            waitFor("onLoaded");
            // A single-argument callback is stored as the argument itself, so it can be cast
            // directly.
            box.addView(((MltNativeAd) args.get("onLoaded")).getAdView());
            waitFor("onAdExposure");
        }
    }

    @Test
    public void feedShowsTheOwnAdWithClickAndClose() {
        initLibrary();
        new MltFeedAdLoader(SELNEVIKCfg.SELNEVIK_FEEDS, activity, null, listener(MltFeedAdListener.class)).load();
        waitFor("onFeedAdLoad");
        ViewGroup feed = (ViewGroup) ((MltFeedAd) args.get("onFeedAdLoad")).getAdView();
        box.addView(feed);
        waitFor("onAdExposure");
        // The feed view's first child acts as the click target and its second as the close button.
        // Closing empties the feed view.
        feed.getChildAt(0).performClick();
        feed.getChildAt(1).performClick();
        assertTrue(events.containsAll(Arrays.asList("onAdClicked", "onAdClosed")));
        assertEquals(0, feed.getChildCount());
    }

    @Test
    public void ownRewardVideoIsCachedPlayedAndRewarded() {
        initLibrary();
        new MltRewardVideoLoader(SELNEVIKCfg.SELNEVIK_REWARD, activity, listener(MltRewardVideoAdListener.class),
                new MltRewardOption("积分", 10, 1)).load();
        waitFor("onVideoCached");
        ((MltRewardVideo) args.get("onAdLoad")).showAd();
        // Robolectric does not launch the started activity, so the test takes its intent and
        // builds the player itself.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The intent points at a local, non-empty copy of the video.
        assertTrue(new File(intent.getStringExtra("video_cache_url")).length() > 0);
        ActivityController<MltRewardVideoActivity> player = Robolectric.buildActivity(MltRewardVideoActivity.class, intent).setup();
        assertTrue(events.containsAll(Arrays.asList("onAdShow", "onAdExpose")));
        // Firing the VideoView's completion listener through its shadow stands in for the end of
        // playback, and that triggers the reward.
        shadowOf(find(player.get().getWindow().getDecorView(), VideoView.class)).getOnCompletionListener().onCompletion(null);
        assertEquals(Arrays.asList(true, 10, "积分"), args.get("onReward"));
        // Backing out after completion gives onVideoComplete and onAdClosed, and the "17" and
        // "reward" reports.
        player.get().onBackPressed();
        assertTrue(events.containsAll(Arrays.asList("onVideoComplete", "onAdClosed")));
        waitForReport("17");
        waitForReport("reward");
    }

    @Test
    public void rewardVideosOfCsjKuaishouAndGdtPlayThroughTheirSdks() {
        initLibrary();
        // These sids are played by their SDKs rather than by a player activity, so the test waits
        // for onAdClosed without building anything.
        for (int sid : new int[]{12820, 12821, 12822}) {
            events.clear();
            new MltRewardVideoLoader(sid, activity, listener(MltRewardVideoAdListener.class), new MltRewardOption("积分", 5, 1)).load();
            waitFor("onVideoCached");
            ((MltRewardVideo) args.get("onAdLoad")).showAd();
            waitFor("onAdClosed");
            assertEquals(Arrays.asList(true, 5, "积分"), args.get("onReward"));
        }
    }

    @Test
    public void ownFullScreenVideoPlaysAndASkipIsReported() {
        initLibrary();
        new MltFullScreenVideoLoader(SELNEVIKCfg.SELNEVIK_FULLSCREEN, activity, listener(MltFullscreenVideoListener.class),
                new MltFullscreenOption(2)).load();
        waitFor("onVideoCached");
        ((MltFullscreenVideo) args.get("onFullScreenVideoAdLoad")).showFullscreenVideo();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The library's own full-screen entry opens MltFullScreenVideoActivity.
        assertEquals(MltFullScreenVideoActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MltFullScreenVideoActivity> player = Robolectric.buildActivity(MltFullScreenVideoActivity.class, intent).setup();
        // Tapping the video counts as onAdVideoBarClick. Backing out before completion counts as a
        // skip, which is reported as "5".
        find(player.get().getWindow().getDecorView(), VideoView.class).performClick();
        player.get().onBackPressed();
        assertTrue(events.containsAll(Arrays.asList("onAdShow", "onAdVideoBarClick", "onSkippedVideo", "onAdClose")));
        waitForReport("5");
    }

    @Test
    public void fullScreenVideosOfCsjAndKuaishouPlayThroughTheirSdks() {
        initLibrary();
        for (int sid : new int[]{12830, 12831}) {
            events.clear();
            new MltFullScreenVideoLoader(sid, activity, listener(MltFullscreenVideoListener.class), new MltFullscreenOption(1)).load();
            waitFor("onVideoCached");
            ((MltFullscreenVideo) args.get("onFullScreenVideoAdLoad")).showFullscreenVideo();
            waitFor("onAdClose");
            // For SDK-played full-screen videos, completion must come before the close is waited
            // for.
            assertTrue(events.contains("onVideoComplete"));
        }
    }
}
