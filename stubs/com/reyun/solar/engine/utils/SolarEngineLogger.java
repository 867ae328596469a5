// Stand-in for the SolarEngine SDK's logger.
package com.reyun.solar.engine.utils;

import android.util.Log;

public final class SolarEngineLogger {
    private SolarEngineLogger() {
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e("SolarEngine." + tag, message, error);
    }
}
