// Stand-in for the SolarEngine SDK's deep-link callback.
package com.reyun.solar.engine;

import com.reyun.solar.engine.infos.DeeplinkInfo;

public interface DeepLinkCallBack {
    void onReceived(int code, DeeplinkInfo deeplinkInfo);
}
