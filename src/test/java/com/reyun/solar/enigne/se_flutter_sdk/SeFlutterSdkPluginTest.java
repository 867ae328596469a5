/*
 * Robolectric tests that drive the SDK's Flutter method channels from the Dart end and check the
 * engine state that results. Each call goes through Replies.call, which invokes the method on the
 * executor's peer and idles the main looper; call() then keeps the first reply, or NO_REPLY if
 * there was none. In the other direction, setUp registers handlers for the same two channel names
 * on the peer, so calls the plugins make towards Dart land in toDart as "method result" strings.
 * Assertions then read fields of the SolarEngine instance (event queue, config, properties) and
 * RemoteConfigManager's last request body, usually after initialize() has run.
 */
package com.reyun.solar.enigne.se_flutter_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.attribution.AttributionResponseListener;
import app.attribution.REAttributionResponseListener;
import app.attribution.UAAttributionResponseListener;

import com.reyun.solar.engine.config.RemoteConfig;
import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.infos.PresetEventType;
import com.reyun.solar.engine.remoteconfig.RemoteConfigManager;
import com.reyun.solar.engine.remoteconfig.util.RemoteConfigDataUtils;
import com.reyun.solar.engine.tracker.SEUserDeleteType;
import com.reyun.solar.engine.tracker.TrackEvent;
import com.reyun.solar.engine.utils.SharedPreferenceManager;
import com.tl.beeshow.MainActivity;
import com.tl.beeshow.Replies;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Analytics and remote-config calls sent over the plugins' channels of MainActivity's engine, as Dart sends them. */
@RunWith(RobolectricTestRunner.class)
public class SeFlutterSdkPluginTest {
    /**
     * Analytics calls go over this channel name and remote-config calls over RC; setUp also
     * listens on both names for calls made towards Dart.
     */
    private static final String API = "com.solar.engine.sdk/api";
    private static final String RC = "com.solar.engine.remote.config.sdk/api";
    /**
     * call() returns this sentinel when the handler left the call unanswered, so a test can tell a
     * missing reply from success(null), which comes back as a plain null.
     */
    private static final Object NO_REPLY = new Object();

    /**
     * setUp clears only this engine's event queue and resets none of its other fields, so each
     * test sets the state it checks before asserting.
     */
    private final SolarEngine engine = SolarEngine.getInstance();
    private MainActivity activity;
    /** Calls the plugins sent to Dart, as "method result". */
    private final List<String> toDart = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume before get() returns it, so
        // every test talks to a started activity.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DartExecutor dart = activity.getFlutterEngine().getDartExecutor().getPeer();
        for (String channel : new String[] {API, RC}) {
            // A handler on the peer's side of each channel catches what the plugins invoke towards
            // Dart, for example "se-on-attribute-fail-received-data 1001".
            new MethodChannel(dart, channel).setMethodCallHandler((call, result) -> {
                // The arguments are read as a Map and cut down to their "result" entry. A missing
                // entry prints as "null", and an argument that is not a Map throws
                // ClassCastException inside the handler.
                toDart.add(call.method + " " + ((Map<?, ?>) call.arguments).get("result"));
                // Each call to Dart is answered with success(null), so the sender's result gets a
                // reply.
                result.success(null);
            });
        }
        // After this, lastEvent() and the size checks see only events queued by the test itself.
        // Tests that count from index 0 clear the queue again after initialize.
        engine.eventQueue.clear();
    }

    /**
     * Only the first reply is returned, and any later replies are dropped. Tests that need a reply
     * that arrives later use Replies.call directly and keep the list.
     */
    private Object call(String channel, String method, Object arguments) {
        Replies replies = Replies.call(activity, channel, method, arguments);
        return replies.isEmpty() ? NO_REPLY : replies.get(0);
    }

    /**
     * Runs the work already posted to the main looper, so messages the plugins post there reach
     * toDart before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pairs alternating keys and values: map("a", 1, "b", 2) gives {a=1, b=2}. An odd count throws
     * ArrayIndexOutOfBoundsException, a repeated key keeps its last value, and a key that is not a
     * String throws ClassCastException.
     */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * Uses a fixed app key and user id, and the call must reply success(null). Tests may call it
     * again, and a later call replaces config set by an earlier one, as the remote-config asserts
     * below show.
     */
    private void initialize(Map<String, Object> config) {
        assertNull(call(API, "initialize", map("appkey", "key1", "userId", "user1", "config", config)));
    }

    /**
     * Throws IndexOutOfBoundsException on an empty queue, so each use follows a call that should
     * have queued an event.
     */
    private TrackEvent lastEvent() {
        return engine.eventQueue.get(engine.eventQueue.size() - 1);
    }

    @Test
    public void initializeAppliesConfigAndStartsRemoteConfig() {
        // Before initialize this method answers notImplemented. The same call replies with a JSON
        // object once remote config is enabled below.
        assertEquals("notImplemented", call(RC, "fastFetchRemoteConfigAll", null));
        // The config values mix types. Per the asserts, Boolean false and the strings "TRUE" and
        // "true" take effect, "yes" reads as false, and the Integer 1 is ignored, so enableDensity
        // keeps its default.
        initialize(map("enableUA", false, "enableLanguage", "TRUE", "enableDensity", 1, "enableTimeZone", "yes",
                "isDebugModel", "true", "isGDPRArea", "false", "logEnabled", "true",
                "customDomainData", map("enable", "true", "receiverDomain", "r.example"),
                "remoteConfigData", map("enable", "true", "mergeType", "0", "customIDProperties", map("cid", "c1"))));
        assertEquals("key1", engine.appKey);
        assertEquals("user1", call(API, "getAccountID", null));
        assertFalse(engine.getConfig().enableUA);
        assertTrue(engine.getConfig().enableLanguage);
        assertTrue("an Integer leaves the default", engine.getConfig().enableDensity);
        assertFalse(engine.getConfig().enableTimeZone);
        assertTrue(engine.getConfig().debugModel && engine.getConfig().logEnabled);
        assertEquals("r.example", engine.getConfig().customDomain.receiverDomain);
        // The string mergeType "0" becomes MergeType.WITH_USER.
        assertEquals(RemoteConfig.MergeType.WITH_USER, engine.getConfig().remoteConfig.mergeType);
        assertTrue(call(RC, "fastFetchRemoteConfigAll", null).toString().startsWith("{"));

        // A non-numeric mergeType drops the whole remote config.
        initialize(map("remoteConfigData", map("enable", "false", "mergeType", "x")));
        assertNull(engine.getConfig().remoteConfig);

        // initializeWithCallBack replies with SolarEngine.INIT_SUCCESS rather than null, and it
        // accepts an empty config map.
        assertEquals(SolarEngine.INIT_SUCCESS, call(API, "initializeWithCallBack", map("appkey", "key2", "config", map())));
        // preInitialize on its own replaces appKey, here turning key2 into key3.
        assertNull(call(API, "preInitialize", map("appkey", "key3")));
        assertEquals("key3", engine.appKey);
        // setGDPRArea takes a bare Boolean and setOaid a bare String as the call arguments, not
        // maps.
        assertNull(call(API, "setGDPRArea", false));
        assertNull(call(API, "setOaid", "oaid-1"));
        // With GDPR off, the OAID serves as the distinct id. composeBodyKeys shows the UUID taking
        // its place once GDPR is on.
        assertEquals("oaid-1", call(API, "getDistinctId", null));
    }

    @Test
    public void predefinedEventsAreQueued() throws Exception {
        initialize(map());
        // The queue is cleared again here, so indexes 0 and 5 below are the events from the first
        // and sixth rows.
        engine.eventQueue.clear();
        Map<String, Object> custom = map("_customProperties", map("k", "v"));
        // Each row holds a method, its arguments, the expected event name, then a property key and
        // its expected value; a null key skips the property check. Numeric strings are expected as
        // numbers, so "12.5" becomes 12.5 and "3" becomes 3.
        Object[][] calls = {
                {"trackAppAttr", map("_adnetwork", "net", "_customProperties", map("k", "v")), "_appAttr", "_adnetwork", "net"},
                {"trackAppImpress", map("_ad_ecpm", "12.5", "_ad_type", "2"), "_appImp", "_ad_ecpm", 12.5},
                {"trackAdClick", map("_ad_id", "ad1"), "_appClick", "_ad_id", "ad1"},
                {"trackAppRegister", map("_reg_type", "phone"), "_appReg", "_reg_type", "phone"},
                {"trackAppLogin", map("_login_type", "wx"), "_appLogin", "_login_type", "wx"},
                {"trackAppReEngagementData", custom, "_appReEngagement", null, null},
                {"trackAppPurchase", map("_pay_amount", "9.99", "_product_num", "3"), "_appPur", "_product_num", 3},
                {"trackAppOrder", map("_order_id", "o1"), "_appOrder", "_order_id", "o1"},
                {"trackFirstEvent", map("_eventType", "_appReg", "_first_event_check_id", "c1", "_reg_type", "mail"), "_appReg", "_reg_type", "mail"},
                {"trackFirstEvent", map("_eventType", "_custom", "_first_event_check_id", "c2", "_customEventName", "first"), "first", null, null},
        };
        for (Object[] c : calls) {
            assertNull(c[0] + " replies", call(API, (String) c[0], c[1]));
            assertEquals(c[2], lastEvent().eventName);
            if (c[3] != null) {
                assertEquals(c[3] + "", c[4], lastEvent().properties.get((String) c[3]));
            }
        }
        // Only rows 0 (trackAppAttr) and 5 (trackAppReEngagementData) send _customProperties, and
        // those land in customProperties rather than properties.
        assertEquals("v", engine.eventQueue.get(0).customProperties.get("k"));
        assertEquals("v", engine.eventQueue.get(5).customProperties.get("k"));
        // Every row must queue exactly one event.
        assertEquals(calls.length, engine.eventQueue.size());
    }

    @Test
    public void customEventsCarryAliasAndPreEventData() throws Exception {
        // The custom property keeps its Java type, so the Integer 2 comes back as 2.
        assertNull(call(API, "trackCustomEvent", map("_customEventName", "buy", "_customEventAlias", "Buy", "_customProperties", map("n", 2))));
        assertEquals("buy", lastEvent().eventName);
        assertEquals("Buy", lastEvent().customEventAlias);
        assertEquals(2, lastEvent().customProperties.get("n"));
        // The pre-event data's _preProperties go into the event's preProperties, kept apart from
        // its custom properties.
        assertNull(call(API, "trackCustomEventWithPreEventData", map("customEventData", map("_customEventName", "view"),
                "preEventData", map("_preProperties", map("_pre", "p")))));
        assertEquals("view", lastEvent().eventName);
        assertEquals("p", lastEvent().preProperties.get("_pre"));
    }

    @Test
    public void timerEvents() throws Exception {
        // The start time is 5 s in the past and sent as a string, so the tracked _duration must be
        // at least 5000 ms.
        String started = String.valueOf(System.currentTimeMillis() - 5000);
        // The timer object replied here is passed back unchanged to trackTimerEvent. The comma and
        // slash in the property value must survive that round trip.
        Object timer = call(API, "createTimerEvent", map("_customEventName", "pay", "_ts", started, "_customProperties", map("scene", "main menu, 2/3")));
        assertNull(call(API, "trackTimerEvent", timer));
        assertEquals("main menu, 2/3", lastEvent().customProperties.getString("scene"));
        // trackTimerEvent also accepts a hand-built JSON string, which here carries an alias.
        assertNull(call(API, "trackTimerEvent", "{\"_customEventName\":\"pay\",\"_ts\":\"" + started + "\",\"_customEventAlias\":\"P\"}"));
        assertEquals("pay", lastEvent().eventName);
        assertEquals("P", lastEvent().customEventAlias);
        assertTrue(lastEvent().properties.getLong("_duration") >= 5000);

        // eventStart takes the bare event name. eventFinish with the same name then queues an
        // event that carries _duration.
        assertNull(call(API, "eventStart", "level"));
        assertNull(call(API, "eventFinish", map("eventName", "level", "customProperties", map("x", 1))));
        assertEquals("level", lastEvent().eventName);
        assertTrue(lastEvent().properties.has("_duration"));
        int queued = engine.eventQueue.size();
        // Finishing an event that was never started queues nothing, yet it still replies
        // success(null).
        assertNull(call(API, "eventFinish", map("eventName", "never-started")));
        assertEquals(queued, engine.eventQueue.size());
    }

    @Test
    public void identity() {
        assertNull(call(API, "login", "acc1"));
        assertEquals("acc1", call(API, "getAccountID", null));
        // After logout the account id reads as an empty string, not null.
        assertNull(call(API, "logout", null));
        assertEquals("", call(API, "getAccountID", null));
        assertNull(call(API, "setVisitorID", "visitor1"));
        assertEquals("visitor1", call(API, "getVisitorID", null));
    }

    @Test
    public void attributionFailuresReachDart() {
        // Separated attribution is enabled with a Boolean. Per the asserts, the general, UA and
        // re-attribution paths each send Dart a failure with 1001 during initialize.
        initialize(map("enableSeparatedAttribution", true));
        assertTrue(toDart.containsAll(Arrays.asList("se-on-attribute-fail-received-data 1001",
                "se-on-ua-attribution-fail-received-data 1001", "se-on-re-attribution-fail-received-data 1001")));
        // With no success received, getAttribution replies with an empty string, while the UA and
        // re-attribution getters reply null.
        assertEquals("", call(API, "getAttribution", null));
        assertNull(call(API, "getUAAttributionData", null));
        assertNull(call(API, "getREAttributionData", null));
    }

    @Test
    public void attributionResponsesReachDart() throws Exception {
        // The same flag is given as the string "true". toDart is then cleared, so only the
        // messages from the three listener responses below are compared, and in order.
        initialize(map("enableSeparatedAttribution", "true"));
        toDart.clear();
        // The listeners are fed directly. Status 0 with data goes to Dart as a success carrying
        // the data object as JSON, and status 7 goes as a failure carrying 7.
        new AttributionResponseListener(engine.attributionManager).onResponse(new JSONObject("{\"status\":0,\"data\":{\"ch\":\"a\"}}"), null);
        new UAAttributionResponseListener(engine.uaAttributionManager).onResponse(new JSONObject("{\"status\":0,\"data\":{\"ch\":\"u\"}}"), null);
        new REAttributionResponseListener(engine.reAttributionManager).onResponse(new JSONObject("{\"status\":7}"), null);
        idle();
        assertEquals(Arrays.asList("se-on-attribute-success-received-data {\"ch\":\"a\"}",
                "se-on-ua-attribution-success-received-data {\"ch\":\"u\"}", "se-on-re-attribution-fail-received-data 7"), toDart);
        // Afterwards the getters reply with the stored data object as a JSON string.
        assertEquals("{\"ch\":\"a\"}", call(API, "getAttribution", null));
        assertEquals("{\"ch\":\"u\"}", call(API, "getUAAttributionData", null));
    }

    @Test
    public void deepLinks() throws Exception {
        // The parse callback stays pending. reply is the live Replies list, so its answer shows up
        // in the list once a link is handled.
        List<Object> reply = Replies.call(activity, API, "deeplinkParseURLWithCallBack", null);
        assertTrue(reply.isEmpty());
        assertNull(call(API, "handleDeepLinkUrl", "myapp://open?turl_id=t1&sedp_link=l1&se_from=f1&x=1"));
        // Recognised parameters come back with a leading underscore, and the rest (x) go into
        // customParams as strings.
        assertEquals(map("code", 0, "data", map("_turl_id", "t1", "_sedp_link", "l1", "_se_from", "f1", "customParams", map("x", "1"))), reply.get(0));
        reply = Replies.call(activity, API, "deeplinkParseURLWithCallBack", null);
        // A link without those parameters is answered with DEEPLINK_NOT_SOLAR_ENGINE_LINK and
        // empty data.
        call(API, "handleDeepLinkUrl", "myapp://open?x=1");
        assertEquals(map("code", SolarEngine.DEEPLINK_NOT_SOLAR_ENGINE_LINK, "data", map()), reply.get(0));

        // A delayed-link callback registered before initialize is answered during initialize with
        // code 1001 and no data.
        reply = Replies.call(activity, API, "delayDeeplinkParseURLWithCallBack", null);
        initialize(map("enableDelayDeeplink", "true"));
        assertEquals(map("code", 1001, "data", map()), reply.get(0));
        reply = Replies.call(activity, API, "delayDeeplinkParseURLWithCallBack", null);
        // The engine's delayed result with code 0 answers the pending callback using camelCase
        // keys, and the unknown key other is dropped.
        engine.onDelayDeeplink(0, new JSONObject("{\"sedp_urlscheme\":\"s\",\"sedp_link\":\"l\",\"turl_id\":\"t\",\"other\":1}"));
        assertEquals(map("code", 0, "data", map("sedpUrlscheme", "s", "sedpLink", "l", "turlId", "t")), reply.get(0));
    }

    @Test
    public void properties() throws Exception {
        initialize(map());
        // getPresetProperties replies with a JSON string that holds the app key under _appkey.
        assertEquals("key1", new JSONObject((String) call(API, "getPresetProperties", null)).get("_appkey"));
        // index 1 selects PresetEventType.AppStart. A URL and a value with a space check that
        // strings pass through unchanged.
        assertNull(call(API, "setPresetEventProperties", map("index", 1, "customProperties", map("url", "https://a.example/p?q=1", "t", "two words"))));
        assertEquals("https://a.example/p?q=1", engine.presetEventProperties.get(PresetEventType.AppStart).get("url"));
        assertEquals("two words", engine.presetEventProperties.get(PresetEventType.AppStart).get("t"));

        // Nested maps and lists are stored as JSONObject and JSONArray inside superProperties.
        assertNull(call(API, "setSuperProperties", map("s", "x", "n", 1, "m", map("u", "https://x.example/a b"), "l", Arrays.asList(1, 2))));
        assertEquals("https://x.example/a b", engine.superProperties.getJSONObject("m").get("u"));
        assertEquals(2, engine.superProperties.getJSONArray("l").length());
        assertNull(call(API, "unsetSuperProperty", "s"));
        assertFalse(engine.superProperties.has("s"));
        // An event tracked now carries the super properties left after the unset, so n is still
        // present.
        assertNull(call(API, "trackCustomEvent", map("_customEventName", "e")));
        assertEquals(1, lastEvent().superProperties.get("n"));
        assertNull(call(API, "clearSuperProperties", null));
        assertEquals(0, engine.superProperties.length());

        // userInit sets a to 1 and userAdd adds 2, so a reads as the Long 3 and the sum's type
        // differs from the Integer arguments.
        assertNull(call(API, "userInit", map("a", 1)));
        assertNull(call(API, "userUpdate", map("b", "x")));
        assertNull(call(API, "userAdd", map("a", 2)));
        assertNull(call(API, "userAppend", map("c", Arrays.asList("y"))));
        assertEquals(3L, engine.userProperties.get("a"));
        assertEquals("x", engine.userProperties.get("b"));
        assertEquals("y", engine.userProperties.getJSONArray("c").get(0));
        assertNull(call(API, "userUnset", Arrays.asList("b")));
        assertFalse(engine.userProperties.has("b"));
        // userDelete takes a bare int: 1 maps to DELETE_BY_VISITORID and empties userProperties.
        assertNull(call(API, "userDelete", 1));
        assertEquals(SEUserDeleteType.DELETE_BY_VISITORID, engine.lastUserDelete);
        assertEquals(0, engine.userProperties.length());
    }

    @Test
    public void settingsAndReporting() {
        assertNull(call(API, "setGDPRArea", true));
        assertTrue(engine.gdprArea);
        assertNull(call(API, "setChannel", "store1"));
        assertEquals("store1", engine.getChannel());
        call(API, "trackCustomEvent", map("_customEventName", "r"));
        TrackEvent queued = lastEvent();
        // Reporting immediately moves the queued event out of eventQueue and into reportedEvents.
        assertNull(call(API, "reportEventImmediately", null));
        assertTrue(engine.eventQueue.isEmpty());
        assertTrue(engine.reportedEvents.contains(queued));
        // An unknown method on the API channel answers notImplemented.
        assertEquals("notImplemented", call(API, "noSuchMethod", null));
    }

    private void initializeWithRemoteConfig() {
        // initialize comes first and then reciever_result is overwritten with an empty string, so
        // tests that need a served result write their own after this call.
        initialize(map("isGDPRArea", "false", "remoteConfigData", map("enable", "true", "customIDProperties", map("cid", "c1"))));
        SharedPreferenceManager.getInstance().putString("reciever_result", "");
    }

    @Test
    public void remoteDefaultsAndFastFetch() throws Exception {
        initializeWithRemoteConfig();
        // Defaults arrive as a JSON array string of entries with name, type and value.
        assertNull(call(RC, "setRemoteDefaultConfig", "[{\"name\":\"color\",\"type\":1,\"value\":\"red\"},{\"name\":\"n\",\"type\":2,\"value\":4}]"));
        assertEquals("red", call(RC, "fastFetchRemoteConfig", "color"));
        // A name with no default answers the string "null", not a null reply.
        assertEquals("null", call(RC, "fastFetchRemoteConfig", "missing"));
        JSONObject all = new JSONObject((String) call(RC, "fastFetchRemoteConfigAll", null));
        // The all-values reply is a JSON object string in which n keeps its numeric value 4.
        assertEquals(4, all.get("n"));
    }

    @Test
    public void asyncFetchAnswersThroughDartCallsWithServedValues() throws Exception {
        initializeWithRemoteConfig();
        call(RC, "setRemoteDefaultConfig", "[{\"name\":\"color\",\"type\":1,\"value\":\"red\"}]");
        // The stored result serves blue for color, which overrides the default red in both fetch
        // answers below.
        SharedPreferenceManager.getInstance().putString("reciever_result",
                "{\"data\":[{\"name\":\"color\",\"value\":\"blue\",\"group_id\":\"g1\",\"entity_id\":\"e1\"},"
                        + "{\"name\":\"d\",\"value\":1,\"source\":1,\"group_id\":\"g2\",\"entity_id\":\"e2\"}]}");
        toDart.clear();
        // Both async fetches reply success(null) straight away and deliver their values as
        // separate calls to Dart, which toDart records in order.
        assertNull(call(RC, "asyncFetchRemoteConfig", "color"));
        assertNull(call(RC, "asyncFetchRemoteConfigAll", null));
        assertEquals("se-on-remote-config-received-data blue", toDart.get(0));
        assertTrue(toDart.get(1), toDart.get(1).startsWith("se-on-remote-config-received-all-data {"));
        // The JSON part of the message starts at its first '{'.
        assertEquals("blue", new JSONObject(toDart.get(1).substring(toDart.get(1).indexOf('{'))).get("color"));
        // The served entries feed the request as well: only color's entry, which has no source
        // field, goes into experiment_history as entity_id and group_id, and d's entry with source
        // 1 is left out.
        JSONArray history = RemoteConfigManager.getInstance().service.lastRequestBody.getJSONArray("experiment_history");
        assertEquals("[{\"entity_id\":\"e1\",\"group_id\":\"g1\"}]", history.toString());
    }

    @Test
    public void experimentPropertiesReachTheRequestBody() throws Exception {
        initializeWithRemoteConfig();
        // These properties are expected in the next fetch's request body, under event_properties
        // and user_properties.
        assertNull(call(RC, "setRemoteConfigEventProperties", map("lvl", 3)));
        assertNull(call(RC, "setRemoteConfigUserProperties", map("vip", true)));
        call(RC, "asyncFetchRemoteConfig", "color");
        JSONObject body = RemoteConfigManager.getInstance().service.lastRequestBody;
        assertEquals(3, body.getJSONObject("event_properties").get("lvl"));
        assertEquals(true, body.getJSONObject("user_properties").get("vip"));
    }

    @Test
    public void composeBodyKeys() throws Exception {
        initializeWithRemoteConfig();
        call(API, "setOaid", "oaid-2");
        call(API, "login", "acc2");
        // composeBody builds a body without fetching. With reciever_result empty, no
        // experiment_history key is added.
        JSONObject body = RemoteConfigDataUtils.composeBody();
        assertEquals("key1", body.get("_appkey"));
        assertEquals("acc2", body.get("_account_id"));
        assertEquals("oaid-2", body.get("_distinct_id"));
        assertEquals("oaid-2", body.get("_oaid"));
        assertEquals("c1", body.getJSONObject("_custom_id").get("cid"));
        assertTrue(body.has("_ua") && body.has("_language") && body.has("_screen_width") && body.has("_network_type"));
        assertFalse(body.has("experiment_history"));

        // With GDPR on and UA and screen size disabled, device identifiers and those fields are
        // left out, and the distinct id falls back to the engine's UUID.
        initialize(map("isGDPRArea", "true", "enableUA", false, "enableScreenWH", false));
        body = RemoteConfigDataUtils.composeBody();
        assertFalse(body.has("_oaid") || body.has("_android_id") || body.has("_ua") || body.has("_screen_width"));
        assertEquals(engine.getUUID(), body.get("_distinct_id"));
        // A stored result that is not valid JSON does not stop the body from being built; it only
        // lacks experiment_history.
        SharedPreferenceManager.getInstance().putString("reciever_result", "{not json");
        body = RemoteConfigDataUtils.composeBody();
        assertTrue("fields before the bad result stay", body.has("_channel"));
        assertFalse(body.has("experiment_history"));
    }
}
