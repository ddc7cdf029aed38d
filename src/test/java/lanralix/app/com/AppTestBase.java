package lanralix.app.com;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;

import business.com.commonutils.Util;
import business.com.commonutils.global.URLRoot;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import butterknife.internal.DebouncingOnClickListener;
import lanralix.server.ReplacementServer;
import lanralix.server.Store;
import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Base of the app's tests: a fresh replacement server per test, the app pointed at it, and the
 * io / main-thread schedulers running at once so a presenter's reply reaches the screen in the call.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ReplacementServer server;

    @Before
    public void startServer() throws Exception {
        forgetStatics();
        server = ReplacementServer.start();
        URLRoot.API_PATH = server.baseUrl();
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
    }

    @After
    public void stopServer() {
        server.stop();
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
    }

    /**
     * Statics that outlive a test in one JVM: FileProvider's roots (the last test's temporary
     * folders), the last click time of Util.isFastDoubleClick (Robolectric's clock restarts), and
     * ButterKnife's click switch, which stays off until a runnable posted by the last click runs.
     */
    private static void forgetStatics() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Field lastClick = Util.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, -10000L);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** An account with this phone and password on the server, logged in the way LoginActivity stores it. */
    protected Store.User login(String phone, String password) {
        Store.User u = server.store.usersByPhone.get(phone);
        if (u == null) {
            u = server.store.createUser(phone, password);
        }
        new DataManagementCenter(RuntimeEnvironment.getApplication())
                .addData(DataType.sp, "sessionId", server.store.login(u));
        return u;
    }

    /** Runs what the main looper has due now. */
    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Lets the main looper's clock run on by ms, running what falls due. */
    protected static void idleFor(long ms) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
