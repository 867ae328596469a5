/*
 * Builds the JSON body for a remote configuration request. composeBody collects identity, device,
 * app and channel fields from the SolarEngine singleton, RCGlobal, OsUtil and shared preferences.
 * It then adds custom ID and property objects, and an experiment history derived from the last
 * stored server response. getJsonArray produces that history by keeping only server-sourced
 * entries.
 */
package com.reyun.solar.engine.remoteconfig.util;

import android.content.Context;
import android.text.TextUtils;

import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.identifier.oaid.OaidManager;
import com.reyun.solar.engine.remoteconfig.RCGlobal;
import com.reyun.solar.engine.remoteconfig.info.RemoteConfigInfo;
import com.reyun.solar.engine.utils.NetworkManager;
import com.reyun.solar.engine.utils.Objects;
import com.reyun.solar.engine.utils.OsUtil;
import com.reyun.solar.engine.utils.SharedPreferenceManager;
import com.reyun.solar.engine.utils.SolarEngineLogger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigDataUtils {

    /**
     * Any exception stops filling at that point, and the catch only logs it. The caller still gets
     * the partly filled body rather than an error, so later keys may be missing.
     */
    public static JSONObject composeBody() {
        JSONObject body = new JSONObject();
        String id = SolarEngine.getInstance().getDistinctIDManager().getDistinctID();
        int id_type = SolarEngine.getInstance().getDistinctIDManager().getDistinctIDType();

        try {
            body.put("_appkey", RCGlobal.getInstance().getAppKey());
            body.put("_source_type", "sdk");
            body.put("_account_id", SolarEngine.getInstance().getAccountID());
            body.put("_visitor_id", SolarEngine.getInstance().getVisitorID());
            body.put("_session_id", SolarEngine.getInstance().getSessionID());
            // A distinct ID is added, trimmed, only when it is non-empty, but its type is always
            // sent.
            if (Objects.isNotEmpty(id)) {
                body.put("_distinct_id", id.trim());
            }
            body.put("_distinct_id_type", id_type);
            body.put("_combination_id", SharedPreferenceManager.getInstance().getString("combination_id", ""));
            body.put("_uuid", SolarEngine.getInstance().getUUID());

            Context mContext = SolarEngine.getInstance().getContext();

            //_g_a_i_d _oaid _android_id 用户允许获取其他ID时才上报
            if (SolarEngine.getInstance().isCanReportIDs()) {
                String gaid = SolarEngine.getInstance().getGaidManager().getGaid();
                if (!TextUtils.isEmpty(gaid)) {
                    body.put("", gaid);
                }
                String oaid = OaidManager.getInstance().getOaid();
                if(!TextUtils.isEmpty(oaid)){
                    body.put("_oaid", oaid);
                }
                String android_id = SolarEngine.getInstance().getDeviceInfoManager().getAndroidID(mContext);
                if (!TextUtils.isEmpty(android_id)) {
                    body.put("_android_id", android_id);
                }
            }

            // The optional fields below depend on independent config flags, so any subset of them
            // may be present.
            if (SolarEngine.getInstance().getConfig().isEnableUA()) {
                String ua = SolarEngine.getInstance().getDeviceInfoManager().getUserAgent();
                body.put("_ua", ua);
            }

            if (SolarEngine.getInstance().getConfig().isEnableLanguage()) {
                body.put("_language", OsUtil.getLocalLanguage());
            }

            body.put("_manufacturer", OsUtil.getManufacturer());
            body.put("_platform", 1);
            body.put("_os_type", OsUtil.getOSType());
            body.put("_os_version", OsUtil.getOSVersion());
            body.put("_device_model", OsUtil.getDeviceModel());

            if (SolarEngine.getInstance().getConfig().isEnableScreenWH()) {
                body.put("_screen_height", OsUtil.getHeight(mContext));
                body.put("_screen_width", OsUtil.getWidth(mContext));
            }

            //设备类型，(1.smartphone, 2.tablet)
            body.put("_device_type", OsUtil.isTablet(mContext) ? 2 : 1);

            if (SolarEngine.getInstance().getConfig().isEnableNetworkType()) {
                body.put("_network_type", NetworkManager.getNetworkConnectionState(mContext));
            }

            body.put("_app_version", OsUtil.getAppVersionString(mContext));
            body.put("_app_version_code", String.valueOf(OsUtil.getAppVersionCode(mContext)));
            body.put("_package_name", OsUtil.getPackageName(mContext));
            body.put("_app_name", OsUtil.getAppName(mContext));

            String channel = SolarEngine.getInstance().getChannel();
            // When no channel was set on the engine, OsUtil reads a fallback from the app package
            // using the given key.
            if (Objects.isEmpty(channel)) {
                channel = OsUtil.getAppChannel(mContext, "UMENG_CHANNEL");
            }
            body.put("_channel", channel);

            JSONObject customIDProperties = RCGlobal.getInstance().getCustomIDProperties();//客户自定义ID
            // Each custom ID object is added only when RCGlobal returns a non-null value.
            if (Objects.isNotNull(customIDProperties)) {
                body.put("_custom_id", customIDProperties);
            }

            JSONObject customIDEventProperties = RCGlobal.getInstance().getCustomIDEventProperties();//客户自定义ID - 事件ID
            if (Objects.isNotNull(customIDEventProperties)) {
                body.put("_event_custom_id", customIDEventProperties);
            }

            JSONObject customIDUserProperties = RCGlobal.getInstance().getCustomIDUserProperties();//客户自定义ID - 用户ID
            if (Objects.isNotNull(customIDUserProperties)) {
                body.put("_user_custom_id", customIDUserProperties);
            }

            JSONObject eventPropsAll = RCGlobal.getInstance().getEventProperties();
            // These two keys are put without a check. Android's org.json put removes the key when
            // the value is null, so the key may be missing.
            body.put("event_properties", eventPropsAll);

            JSONObject userPropsAll = RCGlobal.getInstance().getUserProperties();
            body.put("user_properties", userPropsAll);

            // The cached server response is stored under this exact preference key. If it is
            // malformed, JSONException is thrown and handled by the catch below, ending the body
            // there.
            String receiverResult = SharedPreferenceManager.getInstance().getString("reciever_result", "");
            if (Objects.isNotEmpty(receiverResult)) {
                JSONObject result = new JSONObject(receiverResult);
                List<RemoteConfigInfo> remoteConfigInfoList = RCUtil.getReceiverInfos(result);
                JSONArray experiment_history_json = getJsonArray(remoteConfigInfoList);
                // The key is omitted when no server-sourced entries exist, rather than being sent
                // as an empty array.
                if (experiment_history_json.length() > 0) {
                    body.put("experiment_history", experiment_history_json);
                }
            }
        } catch (Exception e) {

            SolarEngineLogger.error("RemoteConfigDataUtils", "composeBody", e);

        }
        return body;
    }

    /**
     * Turns stored infos into entity_id and group_id pairs, skipping null entries and entries
     * whose source is not FROM_SERVER. For example, a list holding one default entry, one null
     * entry and one server entry gives a one-element array. The list itself must be non-null.
     */
    private static JSONArray getJsonArray(List<RemoteConfigInfo> remoteConfigInfoList) throws JSONException {
        JSONArray experiment_history_json = new JSONArray();
        if (!remoteConfigInfoList.isEmpty()) {
            for (RemoteConfigInfo remoteConfigInfo : remoteConfigInfoList) {
                if (Objects.isNotNull(remoteConfigInfo) && remoteConfigInfo.source == RemoteConfigInfo.FROM_SERVER) {
                    JSONObject info = new JSONObject();
                    info.put("entity_id", remoteConfigInfo.entity_id);
                    info.put("group_id", remoteConfigInfo.group_id);
                    experiment_history_json.put(info);
                }
            }
        }
        return experiment_history_json;
    }

}
