// Stand-in for the SolarEngine SDK's engine: keeps config, ids, properties, deep-link callbacks and the queue of tracked events.
package com.reyun.solar.engine.core;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.bridge2.ArgsCallbackRunnable;

import com.reyun.solar.engine.DeepLinkCallBack;
import com.reyun.solar.engine.DelayDeepLinkCallback;
import com.reyun.solar.engine.OnInitializationCallback;
import com.reyun.solar.engine.SeSdkSource;
import com.reyun.solar.engine.SolarEngineConfig;
import com.reyun.solar.engine.attribution.AttributionManager;
import com.reyun.solar.engine.attribution.REAttributionManager;
import com.reyun.solar.engine.attribution.UAAttributionManager;
import com.reyun.solar.engine.infos.DeeplinkInfo;
import com.reyun.solar.engine.infos.PresetEventType;
import com.reyun.solar.engine.infos.SEBaseFirstEventModel;
import com.reyun.solar.engine.network.Request;
import com.reyun.solar.engine.remoteconfig.RCGlobal;
import com.reyun.solar.engine.tracker.EventType;
import com.reyun.solar.engine.tracker.SEUserDeleteType;
import com.reyun.solar.engine.tracker.TrackEvent;
import com.reyun.solar.engine.utils.OsUtil;
import com.reyun.solar.engine.utils.SharedPreferenceManager;
import com.reyun.solar.engine.utils.SolarEngineFileLogger;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracked events stay in memory in this stub: record adds them to eventQueue, and
 * reportEventImmediately only moves them to reportedEvents, whereas the SolarEngine SDK uploads
 * tracked events to its servers.
 */
public class SolarEngine {
    public static final int INIT_SUCCESS = 0;
    public static final int INIT_APPKEY_EMPTY = 1;
    public static final int DEEPLINK_SUCCESS = 0;
    /** The link carries no turl_id, so it is not a SolarEngine link. */
    public static final int DEEPLINK_NOT_SOLAR_ENGINE_LINK = 1;
    /**
     * The host sits under the reserved .invalid domain, which never resolves, so the delayed
     * deep-link request made in start cannot reach a server, unlike the SDK's own delayed
     * deep-link service.
     */
    static final String DELAY_DEEPLINK_URL = "https://deeplink.solar-engine.invalid/delay";

    private static final SolarEngine INSTANCE = new SolarEngine();

    private volatile Context context;
    public volatile String appKey = "";
    private volatile SolarEngineConfig config = new SolarEngineConfig();
    public volatile boolean initialized;
    public volatile boolean preInitialized;
    public volatile SeSdkSource sdkSource;
    private volatile OnInitializationCallback initCallback;
    private volatile String uuid;
    private volatile String sessionID = "";
    private volatile String accountID = "";
    private volatile String visitorID = "";
    private volatile String channel = "";
    public volatile boolean gdprArea;
    public final JSONObject superProperties = new JSONObject();
    public final Map<PresetEventType, JSONObject> presetEventProperties = new EnumMap<>(PresetEventType.class);
    public final JSONObject userProperties = new JSONObject();
    public volatile SEUserDeleteType lastUserDelete;
    private final Map<String, Long> timerStarts = new HashMap<>();
    private final Set<String> firstEventCheckIds = new HashSet<>();
    /** Tracked events waiting to be reported. */
    public final List<TrackEvent> eventQueue = new ArrayList<>();
    /** Events handed to the reporter by reportEventImmediately; with no server they stay here. */
    public final List<TrackEvent> reportedEvents = new ArrayList<>();
    private final DistinctIDManager distinctIDManager = new DistinctIDManager(this);
    private final GaidManager gaidManager = new GaidManager();
    private final DeviceInfoManager deviceInfoManager = new DeviceInfoManager();
    public volatile AttributionManager attributionManager;
    public volatile UAAttributionManager uaAttributionManager;
    public volatile REAttributionManager reAttributionManager;
    public final SolarEngineFileLogger fileLogger = new SolarEngineFileLogger();
    private DeepLinkCallBack deepLinkCallBack;
    private Integer pendingDeeplinkCode;
    private DeeplinkInfo pendingDeeplink;
    private DelayDeepLinkCallback delayDeepLinkCallback;
    private Integer pendingDelayCode;
    private JSONObject pendingDelayData;

    public static SolarEngine getInstance() {
        return INSTANCE;
    }

    /** Runs a task of the SDK on the main looper. */
    public void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public void preInit(Context context, String appKey) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
        this.appKey = appKey;
        preInitialized = true;
    }

    public void initialize(Context context, String appKey, String userId, SolarEngineConfig config, OnInitializationCallback callback) {
        if (!TextUtils.isEmpty(userId)) {
            accountID = userId;
        }
        initCallback = callback;
        post(new ArgsCallbackRunnable(this, config, context, appKey, 10));
    }

    /** The SDK's posted initialization task; reports its code to the waiting init callback. */
    public static void runInitialization(SolarEngine engine, SolarEngineConfig config, Context context, String appKey) {
        int code = TextUtils.isEmpty(appKey) ? INIT_APPKEY_EMPTY : INIT_SUCCESS;
        if (code == INIT_SUCCESS) {
            engine.start(config, context, appKey);
        }
        OnInitializationCallback callback = engine.initCallback;
        engine.initCallback = null;
        if (callback != null) {
            callback.onInitializationCompleted(code);
        }
    }

    private void start(SolarEngineConfig config, Context context, String appKey) {
        preInit(context, appKey);
        this.config = config;
        gdprArea = config.gdprArea;
        sessionID = UUID.randomUUID().toString();
        initialized = true;
        if (config.remoteConfig != null) {
            RCGlobal.getInstance().init(appKey, config.remoteConfig);
        }
        if (this.context != null) {
            post(new ArgsCallbackRunnable(deviceInfoManager, this.context, "user_agent", new AtomicBoolean(), 9));
        }
        if (SharedPreferenceManager.getInstance().getString("installed", "").isEmpty()) {
            SharedPreferenceManager.getInstance().putString("installed", String.valueOf(System.currentTimeMillis()));
            record(new TrackEvent(EventType.TRACK_EVENT_TYPE_APP_INSTALL, "_appInstall", null, null, presetProperties(PresetEventType.AppInstall)));
        }
        record(new TrackEvent(EventType.TRACK_EVENT_TYPE_APP_START, "_appStart", null, null, presetProperties(PresetEventType.AppStart)));
        if (config.enableAttribution) {
            attributionManager = new AttributionManager(this);
            attributionManager.start();
            if (config.enableSeparatedAttribution) {
                uaAttributionManager = new UAAttributionManager(this);
                uaAttributionManager.start();
                reAttributionManager = new REAttributionManager(this);
                reAttributionManager.start();
            }
        }
        if (config.enableDelayDeeplink) {
            new Request(DELAY_DEEPLINK_URL, getPresetProperties(),
                    (response, request) -> onDelayDeeplink(((JSONObject) response).optInt("status", -1), ((JSONObject) response).optJSONObject("data")),
                    (error, request) -> onDelayDeeplink(error.code, null)).send();
        }
    }

    public Context getContext() {
        return context;
    }

    public SolarEngineConfig getConfig() {
        return config;
    }

    public DistinctIDManager getDistinctIDManager() {
        return distinctIDManager;
    }

    public GaidManager getGaidManager() {
        return gaidManager;
    }

    public DeviceInfoManager getDeviceInfoManager() {
        return deviceInfoManager;
    }

    /** The install's id, made once and kept in the SDK preferences. */
    public synchronized String getUUID() {
        if (uuid == null || uuid.isEmpty()) {
            uuid = SharedPreferenceManager.getInstance().getString("uuid", "");
            if (uuid.isEmpty()) {
                uuid = UUID.randomUUID().toString();
                SharedPreferenceManager.getInstance().putString("uuid", uuid);
            }
        }
        return uuid;
    }

    public String getSessionID() {
        return sessionID;
    }

    public String getAccountID() {
        return accountID;
    }

    public void login(String accountID) {
        this.accountID = accountID;
    }

    public void logout() {
        accountID = "";
    }

    public String getVisitorID() {
        return visitorID;
    }

    public void setVisitorID(String visitorID) {
        this.visitorID = visitorID;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /** Device ids are reported only outside the GDPR area and for apps not bound by COPPA or kids rules. */
    public boolean isCanReportIDs() {
        return !gdprArea && !config.coppaEnabled && !config.kidsAppEnabled;
    }

    public JSONObject getPresetProperties() {
        JSONObject properties = new JSONObject();
        try {
            properties.put("_appkey", appKey);
            properties.put("_distinct_id", distinctIDManager.getDistinctID());
            properties.put("_distinct_id_type", distinctIDManager.getDistinctIDType());
            properties.put("_uuid", getUUID());
            properties.put("_account_id", accountID);
            properties.put("_visitor_id", visitorID);
            properties.put("_session_id", sessionID);
            properties.put("_channel", channel);
            properties.put("_os_type", OsUtil.getOSType());
            properties.put("_os_version", OsUtil.getOSVersion());
            properties.put("_device_model", OsUtil.getDeviceModel());
            properties.put("_manufacturer", OsUtil.getManufacturer());
            if (context != null) {
                properties.put("_package_name", OsUtil.getPackageName(context));
                properties.put("_app_version", OsUtil.getAppVersionString(context));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return properties;
    }

    private static JSONObject copy(JSONObject source) {
        JSONObject copy = new JSONObject();
        if (source != null) {
            for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
                String key = keys.next();
                try {
                    copy.put(key, source.opt(key));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return copy;
    }

    /** Queues a tracked event with the super properties in force; a first-time event is kept once per check id. */
    public synchronized void record(TrackEvent event) {
        if (event instanceof SEBaseFirstEventModel) {
            String checkId = ((SEBaseFirstEventModel) event).checkId;
            if (checkId != null && !firstEventCheckIds.add(checkId)) {
                return;
            }
        }
        event.superProperties = copy(superProperties);
        if (event.trackTime == 0L) {
            event.trackTime = System.currentTimeMillis();
        }
        eventQueue.add(event);
    }

    public synchronized void reportEventImmediately() {
        reportedEvents.addAll(eventQueue);
        eventQueue.clear();
    }

    public synchronized void eventStart(String eventName) {
        timerStarts.put(eventName, System.currentTimeMillis());
    }

    /** Records the timer event with its duration; a name that was never started records nothing. */
    public synchronized void eventFinish(String eventName, JSONObject customProperties, String alias) {
        Long startedAt = timerStarts.remove(eventName);
        if (startedAt == null) {
            return;
        }
        TrackEvent event = new TrackEvent(EventType.TRACK_EVENT_TYPE_TIMER_EVENT, eventName, null, null, customProperties);
        event.setCustomEventAlias(alias);
        event.put("_duration", System.currentTimeMillis() - startedAt);
        record(event);
    }

    /** Records an event whose track time is its start; the duration runs to now. */
    public void trackTimerEvent(TrackEvent event) {
        event.put("_duration", Math.max(0L, System.currentTimeMillis() - event.trackTime));
        record(event);
    }

    public synchronized void setPresetEventProperties(PresetEventType type, JSONObject properties) {
        if (type == PresetEventType.All) {
            presetEventProperties.put(PresetEventType.AppInstall, properties);
            presetEventProperties.put(PresetEventType.AppStart, properties);
            presetEventProperties.put(PresetEventType.AppEnd, properties);
        } else {
            presetEventProperties.put(type, properties);
        }
    }

    private synchronized JSONObject presetProperties(PresetEventType type) {
        return copy(presetEventProperties.get(type));
    }

    public synchronized void setSuperProperty(String key, Object value) throws JSONException {
        superProperties.putOpt(key, value);
    }

    public synchronized void unsetSuperProperty(String key) {
        superProperties.remove(key);
    }

    public synchronized void clearSuperProperties() {
        for (Iterator<String> keys = superProperties.keys(); keys.hasNext(); ) {
            keys.next();
            keys.remove();
        }
    }

    /** Sets only the keys the user properties do not hold yet. */
    public synchronized void userInit(JSONObject properties) throws JSONException {
        for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!userProperties.has(key)) {
                userProperties.putOpt(key, properties.opt(key));
            }
        }
    }

    public synchronized void userUpdate(JSONObject properties) throws JSONException {
        for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
            String key = keys.next();
            userProperties.putOpt(key, properties.opt(key));
        }
    }

    /** Adds numeric values to the held ones (missing counts as 0); other values are skipped. */
    public synchronized void userAdd(JSONObject properties) throws JSONException {
        for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = properties.opt(key);
            if (!(value instanceof Number)) {
                continue;
            }
            Object held = userProperties.opt(key);
            Number base = held instanceof Number ? (Number) held : 0;
            boolean whole = !(value instanceof Double || value instanceof Float || base instanceof Double || base instanceof Float);
            userProperties.put(key, whole ? (Object) (base.longValue() + ((Number) value).longValue())
                    : (Object) (base.doubleValue() + ((Number) value).doubleValue()));
        }
    }

    /** Appends to the held array of each key; an array value appends its items. */
    public synchronized void userAppend(JSONObject properties) throws JSONException {
        for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
            String key = keys.next();
            JSONArray held = userProperties.optJSONArray(key);
            if (held == null) {
                held = new JSONArray();
                userProperties.put(key, held);
            }
            Object value = properties.opt(key);
            if (value instanceof JSONArray) {
                for (int i = 0; i < ((JSONArray) value).length(); i++) {
                    held.put(((JSONArray) value).opt(i));
                }
            } else {
                held.put(value);
            }
        }
    }

    public synchronized void userUnset(String... names) {
        for (String name : names) {
            userProperties.remove(name);
        }
    }

    public synchronized void userDelete(SEUserDeleteType type) {
        for (Iterator<String> keys = userProperties.keys(); keys.hasNext(); ) {
            keys.next();
            keys.remove();
        }
        lastUserDelete = type;
    }

    public synchronized void setDeepLinkCallback(DeepLinkCallBack callback) {
        deepLinkCallBack = callback;
        if (pendingDeeplinkCode != null) {
            int code = pendingDeeplinkCode;
            pendingDeeplinkCode = null;
            callback.onReceived(code, pendingDeeplink);
        }
    }

    /** Parses an opened link: turl_id, sedp_link and se_from are the SDK's own keys, other query keys are custom params. */
    public synchronized void openDeeplink(Uri uri) {
        DeeplinkInfo info = null;
        if (uri != null && uri.isHierarchical() && !TextUtils.isEmpty(uri.getQueryParameter("turl_id"))) {
            info = new DeeplinkInfo();
            info.turlId = uri.getQueryParameter("turl_id");
            info.sedpLink = uri.getQueryParameter("sedp_link");
            info.from = uri.getQueryParameter("se_from");
            info.customParams = new HashMap<>();
            for (String name : uri.getQueryParameterNames()) {
                if (!name.equals("turl_id") && !name.equals("sedp_link") && !name.equals("se_from")) {
                    info.customParams.put(name, uri.getQueryParameter(name));
                }
            }
        }
        int code = info != null ? DEEPLINK_SUCCESS : DEEPLINK_NOT_SOLAR_ENGINE_LINK;
        if (deepLinkCallBack != null) {
            deepLinkCallBack.onReceived(code, info);
        } else {
            pendingDeeplinkCode = code;
            pendingDeeplink = info;
        }
    }

    public synchronized void setDelayDeepLinkCallback(DelayDeepLinkCallback callback) {
        delayDeepLinkCallback = callback;
        if (pendingDelayCode != null) {
            int code = pendingDelayCode;
            pendingDelayCode = null;
            onDelayDeeplink(code, pendingDelayData);
        }
    }

    /** Hands the delayed deep-link answer (code 0 with data is a success) to the callback, or keeps it until one is set. */
    public synchronized void onDelayDeeplink(int code, JSONObject data) {
        if (delayDeepLinkCallback == null) {
            pendingDelayCode = code;
            pendingDelayData = data;
        } else if (code == 0 && data != null) {
            delayDeepLinkCallback.onReceivedSuccess(data);
        } else {
            delayDeepLinkCallback.onReceivedFailed(code);
        }
    }
}
