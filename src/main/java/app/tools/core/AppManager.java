package app.tools.core;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the stack of the app's open activities: each is added when created and dropped when
 * destroyed (App registers the lifecycle callbacks that call it).
 */
public class AppManager {
    /**
     * Created on first use inside the synchronized getInstance, so there is one instance.
     */
    private static AppManager instance;
    /**
     * Stack is a Vector, so each single call on it is synchronized.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the first matching entry. An activity that is not on the stack is ignored.
        activityStack.remove(activity);
    }

    /** The activity created last that is still open, or null. */
    public Activity currentActivity() {
        // The last element is the most recently added activity that has not been removed.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }
}
