// Stand-in for the SolarEngine SDK's remote-config state: app key, custom ids and the experiment properties.
package com.reyun.solar.engine.remoteconfig;

import com.reyun.solar.engine.config.RemoteConfig;

import org.json.JSONObject;

public final class RCGlobal {
    private static final RCGlobal INSTANCE = new RCGlobal();

    private String appKey = "";
    private RemoteConfig remoteConfig;
    private JSONObject eventProperties;
    private JSONObject userProperties;

    public static RCGlobal getInstance() {
        return INSTANCE;
    }

    public synchronized void init(String appKey, RemoteConfig remoteConfig) {
        this.appKey = appKey;
        this.remoteConfig = remoteConfig;
    }

    public synchronized String getAppKey() {
        return appKey;
    }

    public synchronized JSONObject getCustomIDProperties() {
        return remoteConfig == null ? null : remoteConfig.customIDProperties;
    }

    public synchronized JSONObject getCustomIDEventProperties() {
        return remoteConfig == null ? null : remoteConfig.customIDEventProperties;
    }

    public synchronized JSONObject getCustomIDUserProperties() {
        return remoteConfig == null ? null : remoteConfig.customIDUserProperties;
    }

    public synchronized JSONObject getEventProperties() {
        return eventProperties;
    }

    public synchronized void setEventProperties(JSONObject eventProperties) {
        this.eventProperties = eventProperties;
    }

    public synchronized JSONObject getUserProperties() {
        return userProperties;
    }

    public synchronized void setUserProperties(JSONObject userProperties) {
        this.userProperties = userProperties;
    }
}
