// Stand-in for the SolarEngine SDK's callback for one remote config value.
package com.reyun.solar.engine.remoteconfig;

public interface OnRemoteConfigReceivedData {
    void onResult(Object data);
}
