// Stand-in for the SolarEngine SDK's initialization callback.
package com.reyun.solar.engine;

public interface OnInitializationCallback {
    void onInitializationCompleted(int code);
}
