// Stand-in for the SolarEngine SDK's remote config request service. There is no server: it answers from what it has.
package com.reyun.solar.engine.remoteconfig.api;

import app.bridge2.ArgsCallbackRunnable;
import app.bridge2.CallbackRunnable;

import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.network.Response;
import com.reyun.solar.engine.remoteconfig.OnRemoteConfigReceivedData;
import com.reyun.solar.engine.remoteconfig.OnRemoteConfigReceivedGenericsData;
import com.reyun.solar.engine.remoteconfig.RemoteConfigManager;
import com.reyun.solar.engine.remoteconfig.util.RemoteConfigDataUtils;
import com.reyun.solar.engine.utils.SharedPreferenceManager;

import org.json.JSONObject;

public class GetRemoteConfigService {
    /** Preferences key of the last served result. */
    public static final String RESULT_KEY = "reciever_result";
    static final String URL = "https://rc.solar-engine.invalid/remote-config/receiver";

    /** Body of the last request sent. */
    public volatile JSONObject lastRequestBody;

    private void send(Response.Listener served, Runnable answer) {
        lastRequestBody = RemoteConfigDataUtils.composeBody();
        new Request(URL, lastRequestBody, served, (error, request) -> answer.run()).send();
    }

    public void fetch(String name, OnRemoteConfigReceivedData callback) {
        send((response, request) -> {
            SharedPreferenceManager.getInstance().putString(RESULT_KEY, String.valueOf(response));
            SolarEngine.getInstance().post(new CallbackRunnable(this, name, callback, 9));
        }, () -> SolarEngine.getInstance().post(new CallbackRunnable(this, name, callback, 9)));
    }

    public void fetchAll(OnRemoteConfigReceivedGenericsData<JSONObject> callback) {
        send((response, request) -> SolarEngine.getInstance().post(new ArgsCallbackRunnable(this, RESULT_KEY, response, callback, 8)),
                () -> SolarEngine.getInstance().post(new ArgsCallbackRunnable(this, RESULT_KEY, null, callback, 8)));
    }

    /** Posted answer of a one-name fetch: the value now held for name. */
    public static void deliverFetchResult(GetRemoteConfigService service, OnRemoteConfigReceivedData callback, String name) {
        callback.onResult(RemoteConfigManager.getInstance().fastFetchRemoteConfig(name));
    }

    /** Posted answer of a whole fetch: stores a served result under key, then answers every value now held. */
    public static void deliverFetchAllResult(OnRemoteConfigReceivedGenericsData callback, GetRemoteConfigService service, Object served, String key) {
        if (served != null) {
            SharedPreferenceManager.getInstance().putString(key, served.toString());
        }
        callback.onResult(RemoteConfigManager.getInstance().fastFetchRemoteConfig());
    }
}
