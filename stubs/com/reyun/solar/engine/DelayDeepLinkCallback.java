// Stand-in for the SolarEngine SDK's delayed deep-link callback.
package com.reyun.solar.engine;

import org.json.JSONObject;

public interface DelayDeepLinkCallback {
    void onReceivedFailed(int code);

    void onReceivedSuccess(JSONObject data);
}
