package edu.brareren.common.services;

import android.app.Application;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service. Screens report their views here as they would to a real
 * tracker, but nothing is tracked or sent anywhere: each screen name is only written to the log.
 * Registered as the application class in the manifest.
 */
public class AnalyticsApplication extends Application {

    private static final String TAG = "AnalyticsApplication";

    /**
     * Records that the named screen was shown. Callers pass the current activity, which may be
     * null when a fragment has already left it; the screen is logged either way.
     */
    public static void sendAnalyticsScreen(Context context, String screenName) {
        Log.i(TAG, "Screen: " + screenName);
    }
}
