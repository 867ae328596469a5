// Stand-in for the SolarEngine SDK's remote config manager: default entries overlaid with the stored served result.
package com.reyun.solar.engine.remoteconfig;

import com.reyun.solar.engine.remoteconfig.api.GetRemoteConfigService;
import com.reyun.solar.engine.remoteconfig.info.RemoteConfigInfo;
import com.reyun.solar.engine.remoteconfig.util.RCUtil;
import com.reyun.solar.engine.utils.SharedPreferenceManager;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

    private final Map<String, RemoteConfigInfo> defaults = new LinkedHashMap<>();
    public final GetRemoteConfigService service = new GetRemoteConfigService();

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    /** Each item is {"name", "type", "value"}; a later item of the same name replaces an earlier one. */
    public synchronized void setRemoteDefaultConfig(JSONArray configs) {
        for (int i = 0; i < configs.length(); i++) {
            JSONObject item = configs.optJSONObject(i);
            if (item == null || item.optString("name").isEmpty()) {
                continue;
            }
            RemoteConfigInfo info = new RemoteConfigInfo();
            info.name = item.optString("name");
            info.type = item.optInt("type");
            info.value = item.opt("value");
            info.source = RemoteConfigInfo.FROM_DEFAULT;
            defaults.put(info.name, info);
        }
    }

    public void setRemoteConfigEventProperties(JSONObject properties) {
        RCGlobal.getInstance().setEventProperties(properties);
    }

    public void setRemoteConfigUserProperties(JSONObject properties) {
        RCGlobal.getInstance().setUserProperties(properties);
    }

    /** The default entries, each replaced by the served entry of the same name when one is stored. */
    private synchronized Map<String, RemoteConfigInfo> entries() {
        Map<String, RemoteConfigInfo> all = new LinkedHashMap<>(defaults);
        String stored = SharedPreferenceManager.getInstance().getString(GetRemoteConfigService.RESULT_KEY, "");
        if (!stored.isEmpty()) {
            try {
                for (RemoteConfigInfo info : RCUtil.getReceiverInfos(new JSONObject(stored))) {
                    if (info.name != null) {
                        all.put(info.name, info);
                    }
                }
            } catch (JSONException e) {
                // A malformed stored result serves nothing.
            }
        }
        return all;
    }

    public Object fastFetchRemoteConfig(String name) {
        RemoteConfigInfo info = entries().get(name);
        return info == null ? null : info.value;
    }

    public JSONObject fastFetchRemoteConfig() {
        JSONObject all = new JSONObject();
        for (RemoteConfigInfo info : entries().values()) {
            try {
                all.put(info.name, info.value);
            } catch (JSONException e) {
                // A value JSON cannot hold is left out.
            }
        }
        return all;
    }

    public void asyncFetchRemoteConfig(String name, OnRemoteConfigReceivedData callback) {
        service.fetch(name, callback);
    }

    public void asyncFetchRemoteConfig(OnRemoteConfigReceivedGenericsData<JSONObject> callback) {
        service.fetchAll(callback);
    }
}
