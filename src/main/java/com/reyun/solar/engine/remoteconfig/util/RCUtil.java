package com.reyun.solar.engine.remoteconfig.util;

import com.reyun.solar.engine.remoteconfig.info.RemoteConfigInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RCUtil {

    private RCUtil() {

    }

    /**
     * Reads the entries of a stored receiver result, {"data": [entry, ...]}, where each entry's keys
     * are the field names of RemoteConfigInfo. An entry counts as served (FROM_SERVER) unless it
     * names another source. Items that are not objects are skipped.
     */
    public static List<RemoteConfigInfo> getReceiverInfos(JSONObject result) {
        List<RemoteConfigInfo> infos = new ArrayList<>();
        JSONArray data = result == null ? null : result.optJSONArray("data");
        if (data == null) {
            return infos;
        }
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            if (item == null) {
                continue;
            }
            RemoteConfigInfo info = new RemoteConfigInfo();
            info.id = item.optInt("id");
            info.data_status = item.optInt("data_status", info.data_status);
            info.name = item.optString("name", null);
            info.type = item.optInt("type");
            info.value = item.opt("value");
            info.group_id = item.optString("group_id", null);
            info.entity_id = item.optString("entity_id", null);
            info.subject_name = item.optString("subject_name", null);
            info.subject_value = item.optString("subject_value", null);
            info.status = item.optInt("status");
            info.source = item.optInt("source", RemoteConfigInfo.FROM_SERVER);
            infos.add(info);
        }
        return infos;
    }
}
