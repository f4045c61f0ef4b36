/*
 * Application class run at process start. It configures screen-size adaptation, stores itself and
 * the application context in static fields, and initialises the database manager, the barcode
 * library and a tools helper. It then registers lifecycle callbacks so each created activity is
 * added to AppManager and each destroyed one is removed.
 */
package com.sk.ygtx.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.database.DaoManager;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import app.tools.core.AppManager;
import app.tools.core.AppTools;

import java.util.ArrayList;
import java.util.List;

public class App extends Application {
    private static App instance;
    /**
     * Built when the class loads, by passing a host to the API client's host helper and appending
     * the banner image file name.
     */
    public static String bannerUrl = com.sk.ygtx.net.SimpleApiClient.host("https://filecdn.example") + "/bannerapp.png";

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Set in onCreate, so getAppContext returns null if it is read before the application has been
     * created.
     */
    private static Context appContext;

    private List<BaseActivity> activityStack = new ArrayList<>();

    public static App getInstance() {
        if (instance == null) {
            instance = new App();
        }
        return instance;
    }

    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getInstance().addActivity(activity);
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
                AppManager.getInstance().removeActivity(activity);
            }
        });
    }

    /**
     * 退出app
     */
    public void exitApp() {
        // Finishes each non-null activity in the list; System.exit(0) then ends the whole process,
        // so code after this call never runs.
        for (BaseActivity activity : activityStack) {
            if (activity != null) {
                activity.finish();
            }
        }
        System.exit(0);
    }

    @Override
    public void onCreate() {
        super.onCreate(); //适配机型尺寸
        com.zhy.autolayout.config.AutoLayoutConifg.getInstance().useDeviceSize();
        // The static instance and context are assigned here, so other classes can read them once
        // this method has returned.
        instance = this;
        appContext = getApplicationContext();
        DaoManager.getInstance();
        //init zxing
        ZXingLibrary.initDisplayOpinion(this);
        AppTools.init(this);
        // Registered last, so only activities created after this point are tracked by AppManager.
        registerActivityCallbacks();
    }
}
