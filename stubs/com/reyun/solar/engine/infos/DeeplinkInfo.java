// Stand-in for the SolarEngine SDK's parsed deep-link data.
package com.reyun.solar.engine.infos;

import java.util.Map;

public class DeeplinkInfo {
    public String sedpLink;
    public String turlId;
    public String from;
    public Map<String, String> customParams;
}
