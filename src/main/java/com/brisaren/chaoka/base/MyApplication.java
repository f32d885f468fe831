/*
 * Registers, at startup, a lifecycle callback that adds each activity when it is created and
 * removes it when it is destroyed, so the static list holds the activities not yet destroyed. The
 * static helpers pick activities from that list by exact class and finish them. They iterate over
 * a copy so the list may change while they work.
 */
package com.brisaren.chaoka.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the process-wide context and a register of the live activities.
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate; it is null before the application object has been created.
     */
    public static Context mContext;
    private static MyApplication instance;
    /**
     * Filled and emptied by the lifecycle callbacks below, apart from appExit clearing it.
     */
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = this;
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

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Finishes every live activity except those of the given class (the main screen).
     */
    public static void finishAllActivityExceptMain(Class<?> main) {
        // Compares exact classes, so an activity whose class is a subclass of main is finished
        // too.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != main) {
                activity.finish();
            }
        }
    }

    public static void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    public static void appExit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Cleared right away; the later onActivityDestroyed removals then find nothing left to
        // remove.
        activities.clear();
    }
}
