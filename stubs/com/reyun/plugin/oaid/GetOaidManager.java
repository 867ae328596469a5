// Stand-in for the SolarEngine OAID plugin: hands the app's OAID to the SDK.
package com.reyun.plugin.oaid;

import com.reyun.solar.engine.identifier.oaid.OaidManager;

public final class GetOaidManager {
    private static final GetOaidManager INSTANCE = new GetOaidManager();

    public static GetOaidManager getInstance() {
        return INSTANCE;
    }

    public void setOaid(String oaid) {
        OaidManager.getInstance().setOaid(oaid);
    }
}
