// Stand-in for the SolarEngine SDK's typed remote config callback.
package com.reyun.solar.engine.remoteconfig;

public interface OnRemoteConfigReceivedGenericsData<T> {
    void onResult(T data);
}
