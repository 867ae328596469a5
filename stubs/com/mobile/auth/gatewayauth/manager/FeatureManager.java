// Stand-in for the Aliyun phone-number auth SDK's FeatureManager: process-wide feature switches.
package com.mobile.auth.gatewayauth.manager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FeatureManager {
    private static final FeatureManager INSTANCE = new FeatureManager();
    private final Map<String, String> features = new ConcurrentHashMap<>();

    public static FeatureManager getInstance() {
        return INSTANCE;
    }

    public void put(String key, String value) {
        features.put(key, value);
    }
}
