// Stand-in for the SolarEngine SDK's Google advertising id reader; without Google Play services there is none.
package com.reyun.solar.engine.core;

public class GaidManager {
    private String gaid = "";

    public String getGaid() {
        return gaid;
    }
}
