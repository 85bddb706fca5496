/*
 * Keeps process-wide handles to the Application and to the activity most recently created or
 * resumed, fed by lifecycle callbacks that init registers. init must run before getApp or
 * getAppName; getTopActivity returns null until an activity has been tracked.
 */
package com.proxy.ivan.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * The application, its name, and the activity last resumed in it.
 */
public class IvanAppUtil {

    private static Application sApp;

    /**
     * Held weakly, so tracking an activity does not by itself keep it alive; it starts out empty.
     */
    private static WeakReference<Activity> sTopActivity = new WeakReference<>(null);

    public static void init(Context context) {
        // Accepts any Context: a non-Application context is widened to its application context, so
        // passing an Activity does not pin that activity here.
        sApp = context instanceof Application ? (Application) context : (Application) context.getApplicationContext();
        sApp.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sTopActivity = new WeakReference<>(activity);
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
                // Clears only when the destroyed activity is still the tracked one; if another
                // activity was resumed since, the reference is left alone.
                if (sTopActivity.get() == activity) {
                    sTopActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public static Application getApp() {
        return sApp;
    }

    public static Activity getTopActivity() {
        return sTopActivity.get();
    }

    public static String getAppName() {
        return sApp.getApplicationInfo().loadLabel(sApp.getPackageManager()).toString();
    }
}
