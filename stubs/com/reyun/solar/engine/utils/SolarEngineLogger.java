// Stand-in for the SolarEngine SDK's logger.
package com.reyun.solar.engine.utils;

import android.util.Log;

import app.bridge2.ArgsCallbackRunnable;

import com.reyun.solar.engine.core.SolarEngine;

public final class SolarEngineLogger {
    private SolarEngineLogger() {
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e("SolarEngine." + tag, message, error);
        SolarEngine engine = SolarEngine.getInstance();
        // With logging on, the line is also written to the SDK's log file by a posted task.
        if (engine.getConfig().logEnabled) {
            engine.post(new ArgsCallbackRunnable(engine.fileLogger, "E", tag, message + ": " + error, 12));
        }
    }
}
