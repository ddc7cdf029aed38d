/*
 * Application subclass that, when the process starts, sets up the data repository with the API
 * root, registers with the WeChat SDK and starts tracking activities. Lifecycle callbacks add each
 * activity when it is created and drop it when it is destroyed, so the list holds the activities
 * still alive for stop() to finish. The static app and api fields are filled in onCreate and stay
 * null before it runs.
 */
package lanralix.app.com.main;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import business.com.commonutils.global.Constant;
import business.com.commonutils.global.URLRoot;
import business.com.datarepository.repository.DataManagementCenter;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: sets up the data repository and the WeChat API, and keeps the open activities
 * so that stop() can close the app.
 */
public class App extends Application {

    public static App app;
    public static IWXAPI api;

    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // Application.onCreate runs before any activity is created, so screens can read stored
        // values such as sessionId from their first callback.
        DataManagementCenter.initDataRepository(this, URLRoot.API_PATH);
        api = WXAPIFactory.createWXAPI(this, Constant.WXAPPID);
        api.registerApp(Constant.WXAPPID);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * Ends the app by finishing every activity still open.
     */
    public void stop() {
        // Iterating over a copy means removals from activities during the loop cannot raise
        // ConcurrentModificationException; activities that are already finishing are left alone.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
