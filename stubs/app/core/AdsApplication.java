/*
 * Stand-in for the ad layer's application base (app.core): the observers added to it hear every
 * activity's lifecycle, activityCount counts the live activities, ads are enabled, and there is no
 * remote-config server, so every fetch fails.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.lifecycle.AppLifecycleHost;
import runtime.ads.AppContext;

/**
 * Each lifecycle event goes to a copy of observers taken at that moment, so an observer added or
 * removed during a callback takes effect from the next event; onSuccess is never called here.
 */
public class AdsApplication extends AppLifecycleHost implements AppContext {
    public final List<Application.ActivityLifecycleCallbacks> observers = new ArrayList<>();
    public int activityCount;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityCount++;
                for (Application.ActivityLifecycleCallbacks observer : new ArrayList<>(observers)) observer.onActivityCreated(activity, savedInstanceState);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                for (Application.ActivityLifecycleCallbacks observer : new ArrayList<>(observers)) observer.onActivityStarted(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                for (Application.ActivityLifecycleCallbacks observer : new ArrayList<>(observers)) observer.onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                for (Application.ActivityLifecycleCallbacks observer : new ArrayList<>(observers)) observer.onActivityPaused(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                for (Application.ActivityLifecycleCallbacks observer : new ArrayList<>(observers)) observer.onActivityStopped(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                for (Application.ActivityLifecycleCallbacks observer : new ArrayList<>(observers)) observer.onActivitySaveInstanceState(activity, outState);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityCount--;
                for (Application.ActivityLifecycleCallbacks observer : new ArrayList<>(observers)) observer.onActivityDestroyed(activity);
            }
        });
    }

    public boolean adsEnabled() {
        return true;
    }

    public void fetchRemoteConfig(RemoteConfigCallback callback) {
        callback.onFailure();
    }

    public interface RemoteConfigCallback {
        void onFailure();

        void onSuccess();
    }
}
