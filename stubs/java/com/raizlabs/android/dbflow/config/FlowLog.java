// Stands in for DBFlow's FlowLog: logging of database errors.
package com.raizlabs.android.dbflow.config;

import android.util.Log;

/**
 * Filters by the config's logEnabled flag, unlike DBFlow, which filters by a settable minimum
 * level.
 */
public class FlowLog {
    private static final String TAG = "FlowLog";

    public enum Level {
        V, D, I, W, E, WTF
    }

    public static void log(Throwable throwable) {
        log(Level.E, throwable);
    }

    public static void log(Level level, Throwable throwable) {
        if (FlowManager.config != null && !FlowManager.config.logEnabled && level != Level.E && level != Level.WTF) return;
        Log.println(level == Level.WTF ? Log.ASSERT : Log.VERBOSE + level.ordinal(), TAG, Log.getStackTraceString(throwable));
    }
}
