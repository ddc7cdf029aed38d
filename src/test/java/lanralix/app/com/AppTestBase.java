package lanralix.app.com;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import business.com.commonutils.global.URLRoot;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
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
        idle(); // runs ButterKnife's posted re-enable, so the next test's clicks are not dropped
        server.stop();
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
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
