// Stand-in for the SolarEngine SDK's remote-config settings.
package com.reyun.solar.engine.config;

import org.json.JSONObject;

public class RemoteConfig {
    public enum MergeType { WITH_USER, WITH_CACHE }

    public boolean enable;
    public MergeType mergeType = MergeType.WITH_CACHE;
    public JSONObject customIDProperties;
    public JSONObject customIDEventProperties;
    public JSONObject customIDUserProperties;

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setMergeType(MergeType mergeType) {
        this.mergeType = mergeType;
    }

    public void setCustomIDProperties(JSONObject properties) {
        this.customIDProperties = properties;
    }

    public void setCustomIDEventProperties(JSONObject properties) {
        this.customIDEventProperties = properties;
    }

    public void setCustomIDUserProperties(JSONObject properties) {
        this.customIDUserProperties = properties;
    }
}
