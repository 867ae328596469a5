// Stand-in for the SolarEngine SDK's OAID holder.
package com.reyun.solar.engine.identifier.oaid;

public final class OaidManager {
    private static final OaidManager INSTANCE = new OaidManager();
    private volatile String oaid = "";

    public static OaidManager getInstance() {
        return INSTANCE;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid == null ? "" : oaid;
    }
}
