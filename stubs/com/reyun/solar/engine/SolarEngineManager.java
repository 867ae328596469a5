// Stand-in for the SolarEngine SDK's public entry; it hands each call to the engine.
package com.reyun.solar.engine;

import android.content.Context;
import android.net.Uri;

import app.bridge2.DispatchRunnable;

import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.infos.PresetEventType;
import com.reyun.solar.engine.infos.SEAdClickEventModel;
import com.reyun.solar.engine.infos.SEAdImpEventModel;
import com.reyun.solar.engine.infos.SEAppClickModel;
import com.reyun.solar.engine.infos.SEAppReEngagementModel;
import com.reyun.solar.engine.infos.SEAttrEventModel;
import com.reyun.solar.engine.infos.SEBaseFirstEventModel;
import com.reyun.solar.engine.infos.SECustomEventModel;
import com.reyun.solar.engine.infos.SELoginEventModel;
import com.reyun.solar.engine.infos.SEOrderEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;
import com.reyun.solar.engine.infos.SEViewScreenModel;
import com.reyun.solar.engine.tracker.SEUserDeleteType;
import com.reyun.solar.engine.tracker.TrackEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class SolarEngineManager {
    private static final SolarEngineManager INSTANCE = new SolarEngineManager();

    public static SolarEngineManager getInstance() {
        return INSTANCE;
    }

    private static SolarEngine engine() {
        return SolarEngine.getInstance();
    }

    public void setSeSdkSource(SeSdkSource source) {
        engine().sdkSource = source;
    }

    public void preInit(Context context, String appKey) {
        engine().preInit(context, appKey);
    }

    public void initialize(Context context, String appKey, SolarEngineConfig config) {
        engine().initialize(context, appKey, null, config, null);
    }

    public void initialize(Context context, String appKey, String userId, SolarEngineConfig config) {
        engine().initialize(context, appKey, userId, config, null);
    }

    public void initialize(Context context, String appKey, SolarEngineConfig config, OnInitializationCallback callback) {
        engine().initialize(context, appKey, null, config, callback);
    }

    public void setGDPRArea(boolean gdprArea) {
        engine().gdprArea = gdprArea;
    }

    public void setChannel(String channel) {
        engine().setChannel(channel);
    }

    public String getDistinctId() {
        return engine().getDistinctIDManager().getDistinctID();
    }

    public String getAccountID() {
        return engine().getAccountID();
    }

    public String getVisitorID() {
        return engine().getVisitorID();
    }

    public void setVisitorID(String visitorID) {
        engine().setVisitorID(visitorID);
    }

    public void login(String accountID) {
        engine().login(accountID);
    }

    public void logout() {
        engine().post(new DispatchRunnable(20, engine()));
    }

    public JSONObject getPresetProperties() {
        return engine().getPresetProperties();
    }

    public JSONObject getAttribution() {
        return engine().attributionManager == null ? null : engine().attributionManager.data;
    }

    public JSONObject getUAAttributionData() {
        return engine().uaAttributionManager == null ? null : engine().uaAttributionManager.data;
    }

    public JSONObject getREAttributionData() {
        return engine().reAttributionManager == null ? null : engine().reAttributionManager.data;
    }

    public void setDeepLinkCallback(DeepLinkCallBack callback) {
        engine().setDeepLinkCallback(callback);
    }

    public void setDelayDeepLinkCallback(DelayDeepLinkCallback callback) {
        engine().setDelayDeepLinkCallback(callback);
    }

    public void appDeeplinkOpenURI(Uri uri) {
        engine().post(new DispatchRunnable(25, uri));
    }

    public void reportEventImmediately() {
        engine().reportEventImmediately();
    }

    public void trackTimerEvent(TrackEvent event) {
        engine().trackTimerEvent(event);
    }

    public void eventStart(String eventName) {
        engine().eventStart(eventName);
    }

    public void eventFinish(String eventName, JSONObject customProperties) {
        engine().eventFinish(eventName, customProperties, null);
    }

    public void eventFinish(String eventName, JSONObject customProperties, String alias) {
        engine().eventFinish(eventName, customProperties, alias);
    }

    public void trackAttr(SEAttrEventModel model) {
        engine().record(model);
    }

    public void trackAdImpression(SEAdImpEventModel model) {
        engine().post(new DispatchRunnable(27, model));
    }

    public void trackAdClick(SEAdClickEventModel model) {
        engine().post(new DispatchRunnable(26, model));
    }

    public void trackAppRegister(SERegisterEventModel model) {
        engine().record(model);
    }

    public void trackAppLogin(SELoginEventModel model) {
        engine().post(new DispatchRunnable(19, model));
    }

    public void trackAppReEngagement(SEAppReEngagementModel model) {
        engine().post(new DispatchRunnable(22, model));
    }

    public void trackPurchase(SEPurchaseEventModel model) {
        engine().post(new DispatchRunnable(23, model));
    }

    public void trackOrder(SEOrderEventModel model) {
        engine().record(model);
    }

    public void trackFirstEvent(SEBaseFirstEventModel model) {
        engine().post(new DispatchRunnable(24, model));
    }

    public void track(SECustomEventModel model) {
        engine().post(new DispatchRunnable(28, model));
    }

    public void setPresetEventProperties(PresetEventType type, JSONObject properties) {
        engine().setPresetEventProperties(type, properties);
    }

    public void setSuperProperties(Context context, String key, Object value) throws JSONException {
        engine().setSuperProperty(key, value);
    }

    public void unsetSuperProperty(Context context, String key) {
        engine().unsetSuperProperty(key);
    }

    public void clearSuperProperties(Context context) {
        engine().clearSuperProperties();
    }

    public void userInit(JSONObject properties) throws JSONException {
        engine().userInit(properties);
    }

    public void userUpdate(JSONObject properties) throws JSONException {
        engine().userUpdate(properties);
    }

    public void userAdd(JSONObject properties) throws JSONException {
        engine().userAdd(properties);
    }

    public void userAppend(JSONObject properties) throws JSONException {
        engine().userAppend(properties);
    }

    public void userUnset(String... names) {
        engine().userUnset(names);
    }

    public void userDelete(SEUserDeleteType type) {
        engine().userDelete(type);
    }

    // The SDK's posted tasks (DispatchRunnable kinds 19-29).

    public static void recordLoginEvent(SELoginEventModel model) {
        engine().record(model);
    }

    public static void recordAppClickEvent(SEAppClickModel model) {
        engine().record(model);
    }

    public static void recordReEngagementEvent(SEAppReEngagementModel model) {
        engine().record(model);
    }

    public static void recordPurchaseEvent(SEPurchaseEventModel model) {
        engine().record(model);
    }

    public static void recordFirstEvent(SEBaseFirstEventModel model) {
        engine().record(model);
    }

    public static void openDeeplink(Uri uri) {
        engine().openDeeplink(uri);
    }

    public static void recordAdClickEvent(SEAdClickEventModel model) {
        engine().record(model);
    }

    public static void recordAdImpressionEvent(SEAdImpEventModel model) {
        engine().record(model);
    }

    public static void recordCustomEvent(SECustomEventModel model) {
        engine().record(model);
    }

    public static void recordViewScreenEvent(SEViewScreenModel model) {
        engine().record(model);
    }
}
