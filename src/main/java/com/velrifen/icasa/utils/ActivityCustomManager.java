/*
 * Process-wide stack of open activities, reached through the lazily created getAppManager
 * singleton. Screens are pushed with addActivity and removed by finishActivity, which also
 * finishes them. finishActivityTo and finishAllActivity pop from the top, and rely on
 * finishActivity shrinking the stack on each turn.
 */
package com.velrifen.icasa.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Stack of the open app screens (BaseActivity adds and removes itself).
 */
public class ActivityCustomManager {

    private static ActivityCustomManager instance;

    private final Stack<Activity> mActivities = new Stack<>();

    private ActivityCustomManager() {
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized ActivityCustomManager getAppManager() {
        if (instance == null) {
            instance = new ActivityCustomManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    /**
     * The top screen, null when none is open.
     */
    public Activity getCurrentActivity() {
        return mActivities.isEmpty() ? null : mActivities.lastElement();
    }

    /**
     * Removes the screen from the stack and finishes it.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removes the activity before finishing it, so the stack shrinks even when the
            // activity is already finishing. The loops below depend on this to end.
            mActivities.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes the screens above the topmost one of the given classes.
     */
    public void finishActivityTo(Class<?>... classes) {
        while (!mActivities.isEmpty()) {
            Activity top = mActivities.lastElement();
            for (Class<?> cls : classes) {
                // A match leaves that screen open and stops. If nothing matches, or no classes are
                // passed, every screen is finished.
                if (cls.isInstance(top)) {
                    return;
                }
            }
            finishActivity(top);
        }
    }

    public void finishAllActivity() {
        while (!mActivities.isEmpty()) {
            finishActivity(mActivities.lastElement());
        }
    }
}
