package app.tools.core;

import android.app.Application;

/**
 * Holds the application for the app's tools; App initialises it at start.
 */
public class AppTools {
    private static Application application;

    /**
     * Each call replaces the application stored before.
     */
    public static void init(Application app) {
        application = app;
    }
}
