// Stand-in for the SolarEngine SDK's timer: fires its listener once on the main looper after a delay.
package com.reyun.solar.engine.utils;

import android.os.Handler;
import android.os.Looper;

public class SolarEngineTimer {
    public interface TimerListener {
        void onTimer(String mapKeyPrefix);
    }

    private final TimerListener listener;

    public SolarEngineTimer(TimerListener listener) {
        this.listener = listener;
    }

    public void start(String mapKeyPrefix, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> listener.onTimer(mapKeyPrefix), delayMillis);
    }
}
