/*
 * Shared setup for the ad library tests. Each test gets a fresh replacement server and a
 * Robolectric activity whose content is an empty FrameLayout. initLibrary points the library at
 * the server's selnevik/ route with the seeded key and blocks until the config callback. listener
 * builds proxies that log each call into events and args. waitFor steps the main looper until a
 * condition holds and fails the test otherwise.
 */
package com.selnevik.liby;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selnevik.liby.adspace.bk.AdsCfgCallback;
import com.selnevik.liby.config.AdsCfgManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import lanralix.app.com.global.SELNEVIKCfg;
import lanralix.server.ReplacementServer;

import static org.junit.Assert.assertTrue;

/**
 * The ad library against the replacement server's ad routes, in a plain activity with a container.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class LibTestBase {
    protected ReplacementServer server;
    protected Activity activity;
    /**
     * Container that splash ads fill and that banner and feed views are added to.
     */
    protected FrameLayout box;
    /** Names of the listener calls made so far, and the first argument(s) of the last of each. */
    protected final List<String> events = new CopyOnWriteArrayList<>();
    /**
     * One entry per method name, overwritten by each later call of that method.
     */
    protected final Map<String, Object> args = Collections.synchronizedMap(new HashMap<>());

    @Before
    public void startServer() throws Exception {
        // A new server for every test, so stored reports and config never carry over; @After stops
        // it.
        server = ReplacementServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        box = new FrameLayout(activity);
        activity.setContentView(box);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The README example's first step, then waits for the configuration. */
    protected void initLibrary() {
        // The key comes from the server's seed, so the library decrypts exactly what the server
        // serves.
        String key = server.store.seed.get("selnevik").getAsJsonObject().get("aesKey").getAsString();
        AdsCfgManager.getInstance().init(activity, SELNEVIKCfg.SELNEVIK_APPID, server.baseUrl() + "selnevik/", key);
        AdsCfgManager.getInstance().addCallback(new AdsCfgCallback() {
            @Override
            public void onResult(int code) {
                events.add("config");
            }
        });
        waitFor("config");
        // Clears the "config" entry so that tests see only their own events.
        events.clear();
    }

    /** A listener of the type that records its calls. */
    protected <T> T listener(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, m, a) -> {
            if (m.getDeclaringClass() == Object.class) {
                // Object's methods are answered by the proxy itself and not logged. equals is by
                // identity, and toString gives the listener type's simple name.
                return m.getName().equals("equals") ? proxy == a[0] : m.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            events.add(m.getName());
            if (a != null) {
                // Calls without arguments store nothing. A single argument is stored as itself and
                // several as a list; for example, onError(10010, "广告请求超时") stores [10010,
                // "广告请求超时"].
                args.put(m.getName(), a.length == 1 ? a[0] : Arrays.asList(a));
            }
            // Returning null fits void listener methods; a method with a primitive return type
            // would fail when null is unboxed.
            return null;
        }));
    }

    /** Runs the main looper (its clock 20 ms a step) until the condition holds, for at most ~10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        // 500 steps of 20 ms give up to 10 s of looper time. The real 5 ms sleep in each step, at
        // least 2.5 s in all, lets background threads such as network calls move on.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // If the condition never held, the test fails here.
        assertTrue(condition.getAsBoolean());
    }

    protected void waitFor(String event) {
        waitFor(() -> events.contains(event));
        // Repeats the check with the recorded events in the message, so a failure shows what did
        // happen.
        assertTrue(event + " in " + events, events.contains(event));
    }

    /** Waits until the server has the report of this event ("3", "4", "5", "17", "error", "reward"). */
    protected void waitForReport(String ev) {
        // Each adReports entry is a map, matched on its "ev" field.
        waitFor(() -> server.store.list("adReports").stream().anyMatch(r -> ev.equals(((Map<?, ?>) r).get("ev"))));
    }

    /**
     * Depth-first search that tries the root first and then the children in order. It returns the
     * first match, or null if there is none.
     */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
