/*
 * Bridges Flutter method-channel calls to the SolarEngineManager singleton and sends attribution
 * callbacks back to Dart over the same channel. onAttachedToEngine opens the channel and saves the
 * application context and binding, and onMethodCall routes each incoming method name to one
 * private handler. Each handler casts the call arguments (a String, Boolean, Integer, List or
 * Map), turns maps into JSONObject, builds an SDK model or config and calls the manager. Most
 * handlers then reply success(null). The two initialize paths register attribution listeners that
 * post to the main looper and call channel.invokeMethod with fixed method names. Because those
 * listeners read the channel field when they run, and onDetachedFromEngine nulls it, results that
 * arrive after detach are dropped.
 */
package com.reyun.solar.enigne.se_flutter_sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.reyun.plugin.oaid.GetOaidManager;
import com.reyun.solar.engine.DeepLinkCallBack;
import com.reyun.solar.engine.DelayDeepLinkCallback;
import com.reyun.solar.engine.OnAttributionListener;
import com.reyun.solar.engine.OnInitializationCallback;
import com.reyun.solar.engine.SeSdkSource;
import com.reyun.solar.engine.SolarEngineConfig;
import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.config.CustomDomain;
import com.reyun.solar.engine.config.RemoteConfig;
import com.reyun.solar.engine.infos.DeeplinkInfo;
import com.reyun.solar.engine.infos.PresetEventType;
import com.reyun.solar.engine.infos.SEAdClickEventModel;
import com.reyun.solar.engine.infos.SEAdImpEventModel;
import com.reyun.solar.engine.infos.SEAppReEngagementModel;
import com.reyun.solar.engine.infos.SEAppRegisterFirstEventModel;
import com.reyun.solar.engine.infos.SEAttrEventModel;
import com.reyun.solar.engine.infos.SECustomEventModel;
import com.reyun.solar.engine.infos.SECustomFirstEventModel;
import com.reyun.solar.engine.infos.SELoginEventModel;
import com.reyun.solar.engine.infos.SEOrderEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;
import com.reyun.solar.engine.tracker.EventType;
import com.reyun.solar.engine.tracker.SEUserDeleteType;
import com.reyun.solar.engine.tracker.TrackEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** SeFlutterSdkPlugin */
public class SeFlutterSdkPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    private static final String TAG = "SELog_" + "Flutter." + SeFlutterSdkPlugin.class.getSimpleName();

    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity
    private MethodChannel channel;

    /**
     * Set in onAttachedToEngine and cleared in onDetachedFromEngine. initialize, preInitialize and
     * the super-property handlers pass it to the SDK, so those calls need the plugin to be
     * attached first.
     */
    private Context applicationContext;

    /**
     * Held so that initialize can hand it to SeRemoteConfigFlutterPlugin.initRemoteConfig when the
     * remote config block enables remote config.
     */
    private FlutterPlugin.FlutterPluginBinding flutterPluginBinding;

    // 归因激活统计相关回调数据
    private static final String ON_SE_ATTRIBUTION_SUCCESS_RECEIVED_DATANAME = "se-on-attribute-success-received-data";
    /**
     * Each of these strings is passed as the method name to channel.invokeMethod, so the Dart side
     * must listen under exactly the same names. The plain success/fail pair is used by the inline
     * listener in both initialize paths, and the UA and RE pairs are used by
     * createAttributionListener.
     */
    private static final String ON_ATTRIBUTION_FAIL_RECEIVED_DATANAME = "se-on-attribute-fail-received-data";
    private static final String ON_UA_ATTRIBUTION_SUCCESS_RECEIVED_DATANAME = "se-on-ua-attribution-success-received-data";
    private static final String ON_UA_ATTRIBUTION_FAIL_RECEIVED_DATANAME = "se-on-ua-attribution-fail-received-data";
    private static final String ON_RE_ATTRIBUTION_SUCCESS_RECEIVED_DATANAME = "se-on-re-attribution-success-received-data";
    private static final String ON_RE_ATTRIBUTION_FAIL_RECEIVED_DATANAME = "se-on-re-attribution-fail-received-data";

    /**
     * Applies each boolean data-collection option through getBooleanConfig and calls the matching
     * builder setter only when a value was resolved, so a missing or unusable key keeps the
     * builder's default. For example, {"enableUA":"false"} calls builder.enableUA(false), while
     * {"enableUA":1} resolves to null and leaves enableUA untouched. Both initialize paths call
     * this before their own string-valued flags.
     */
    private void applyDataCollectionConfig(@NonNull SolarEngineConfig.Builder builder, @NonNull Map<String, Object> configMap) {

        Boolean adPer = this.getBooleanConfig(configMap, "adPersonalizationEnabled");
        if (adPer!=null) {
            builder.adPersonalizationEnabled(adPer);
        }

        Boolean adUser = this.getBooleanConfig(configMap, "adUserDataEnabled");
        if (adUser!=null) {
            builder.adUserDataEnabled(adUser);
        }

        Boolean coppaEnabled = this.getBooleanConfig(configMap, "isCoppaEnabled");
        if (coppaEnabled!=null) {
            builder.setCoppaEnabled(coppaEnabled);
        }

        Boolean kidsAppEnabled = this.getBooleanConfig(configMap, "isKidsAppEnabled");
        if (kidsAppEnabled!=null) {
            builder.setKidsAppEnabled(kidsAppEnabled);
        }

        // supportMultiProcess is read the same way as the other options: Boolean true or "true"
        // enables it, and any other string disables it.
        Boolean supportMulti = this.getBooleanConfig(configMap, "supportMultiProcess");
        if (supportMulti!=null){
            builder.supportMultiProcess(supportMulti);
        }
        Boolean oaidEnabled = this.getBooleanConfig(configMap, "isOAIDEnabled");

        if (oaidEnabled!=null){
            builder.isOAIDEnabled(oaidEnabled);
        }

        Boolean imeiEnabled = this.getBooleanConfig(configMap, "isImeiEnabled");

        if (imeiEnabled!=null){
            builder.isImeiEnabled(imeiEnabled);
        }

        Boolean androidIDEnabled = this.getBooleanConfig(configMap, "isAndroidIDEnabled");

        if (androidIDEnabled!=null){
            builder.isAndroidIDEnabled(androidIDEnabled);
        }

        Boolean enableLanguage = this.getBooleanConfig(configMap, "enableLanguage");
        if (enableLanguage!=null){
            builder.enableLanguage(enableLanguage);
        }

        Boolean enableLocale = this.getBooleanConfig(configMap, "enableLocale");
        if (enableLocale!=null){
            builder.enableLocale(enableLocale);
        }

        Boolean enableTimeZone = this.getBooleanConfig(configMap, "enableTimeZone");
        if (enableTimeZone!=null){
            builder.enableTimeZone(enableTimeZone);
        }

        Boolean enableScreenWH = this.getBooleanConfig(configMap, "enableScreenWH");
        if (enableScreenWH!=null){
            builder.enableScreenWH(enableScreenWH);
        }

        Boolean enableDensity = this.getBooleanConfig(configMap, "enableDensity");
        if (enableDensity!=null){
            builder.enableDensity(enableDensity);
        }
        // The map key is "enableNetworkType" with a lowercase w, even though the local variable
        // spells it differently. Dart must send the key spelling.
        Boolean enableNetWorkType = this.getBooleanConfig(configMap, "enableNetworkType");
        if (enableNetWorkType!=null){
            builder.enableNetworkType(enableNetWorkType);
        }

        Boolean enableUA = this.getBooleanConfig(configMap, "enableUA");
        if (enableUA!=null){
            builder.enableUA(enableUA);
        }

        Boolean enableIPV6Address = this.getBooleanConfig(configMap, "enableIPV6Address");
        if (enableIPV6Address!=null){
            builder.enableIPV6Address(enableIPV6Address);
        }

       Boolean enableAttribution = this.getBooleanConfig(configMap, "enableAttribution");
        if (enableAttribution!=null){
            builder.enableAttribution(enableAttribution);
        }
        Boolean enableSeparatedAttribution = this.getBooleanConfig(configMap, "enableSeparatedAttribution");
        if (enableSeparatedAttribution!=null){
            builder.enableSeparatedAttribution(enableSeparatedAttribution);
        }

        Boolean enableAnalytics = this.getBooleanConfig(configMap, "enableAnalytics");
        if (enableAnalytics!=null){
            builder.enableAnalytics(enableAnalytics);
        }
    }

    /**
     * Resolves a config entry to a Boolean, or to null meaning "leave the default". A real Boolean
     * is returned as is. A String goes through Boolean.parseBoolean, which gives true only for a
     * case-insensitive "true", so "TRUE" gives true and "yes" or "1" give false. Numbers, maps and
     * other types give null.
     */
    private Boolean getBooleanConfig(@Nullable Map<String, Object> configMap, @NonNull String key) {
        // A null map is accepted here, although applyDataCollectionConfig only calls this with a
        // non-null map.
        if (configMap == null) {
            return null;
        }

        if (!configMap.containsKey(key)) {
            return null;
        }

        // A key present with a null value passes containsKey and then fails both instanceof
        // checks, so it resolves to null just like a missing key.
        Object value = configMap.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }

        if (value instanceof String) {
            return Boolean.parseBoolean((String) value);
        }

        return null;
    }

    /**
     * Builds a listener that forwards one attribution stream to the two given channel method
     * names. Both initialize paths use it for the UA and RE listeners. A success sends {"result":
     * JSON text or null}, and a failure sends {"result": errorCode}.
     */
    private OnAttributionListener createAttributionListener(final String successMethod, final String failMethod) {
        return new OnAttributionListener() {
            @Override
            public void onAttributionSuccess(JSONObject jsonObject) {
                // The SDK may call back on any thread, while MethodChannel.invokeMethod must run
                // on the platform main thread. Each callback therefore posts through a Handler on
                // the main looper.
                new Handler(android.os.Looper.getMainLooper()).post(() -> {
                    // channel is read when the posted runnable runs, not when the listener was
                    // created. If the plugin detaches between the post and the run, the message is
                    // dropped instead of being sent on a released channel.
                    if (channel == null) {
                        return;
                    }
                    try {
                        Map<String, Object> params = new HashMap<>();
                        // A null JSONObject is still delivered, as a null result. The inline
                        // listener in initialize sends nothing in that case.
                        params.put("result", jsonObject != null ? jsonObject.toString() : null);
                        // The third argument is null, so any reply or error from the Dart handler
                        // is ignored.
                        channel.invokeMethod(successMethod, params, null);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "Failed to deliver separated attribution success callback", e);
                    }
                });
            }

            @Override
            public void onAttributionFail(int errorCode) {
                new Handler(android.os.Looper.getMainLooper()).post(() -> {
                    if (channel == null) {
                        return;
                    }
                    try {
                        Map<String, Object> params = new HashMap<>();
                        // errorCode is boxed to Integer in the map, so it reaches Dart as an int
                        // under the key "result".
                        params.put("result", errorCode);
                        channel.invokeMethod(failMethod, params, null);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "Failed to deliver separated attribution failure callback", e);
                    }
                });
            }
        };
    }

    /**
     * 初始化 SDK
     *
     * @param call 参数方法体
     * @param result 负责将结果返回给Flutter侧
     */
    private void initialize(MethodCall call, MethodChannel.Result result){
        // onMethodCall receives call as @NonNull, so this guard only matters for direct callers.
        // In that case the method returns without replying.
        if (call == null){
            return;
        }

        // Each argument defaults to "" when absent. call.argument returns the mapped value
        // unchecked, so a key present with a null value leaves the variable null instead of "".
        String appKey = "";
        if (call.hasArgument("appkey")){
            appKey = call.argument("appkey");
        }

        String flutterVer = "";
        if (call.hasArgument("flutterVersion")){
            flutterVer = call.argument("flutterVersion");
        }

        // defaultUserID chooses the initialize overload at the end. Null or "" selects the
        // overload without a user id.
        String defaultUserID = "";
        if (call.hasArgument("userId")){
            defaultUserID = call.argument("userId");
        }

        // The builder is created even when no "config" argument is sent, so build still runs and
        // initialization proceeds with SDK defaults.
        SolarEngineConfig.Builder builder = new SolarEngineConfig.Builder();
        if (call.hasArgument("config")){
            Map<String, Object> configMap = call.argument("config");
            if (configMap!=null){
                // The boolean data-collection options are applied first. The string-valued flags
                // below are then read one by one, each only when its key is present.
                applyDataCollectionConfig(builder, configMap);
                if (configMap.containsKey("isDebugModel")){
                    // This flag must arrive as a String or null. The cast sits outside the try, so
                    // a Dart bool here throws ClassCastException out of initialize.
                    // Boolean.parseBoolean never throws, and null parses to false.
                    String isDebugModel = (String) configMap.get("isDebugModel");
                    boolean isDebug = false;
                    try {
                        isDebug = Boolean.parseBoolean(isDebugModel);
                    } catch (Exception ex){

                    }
                    builder.isDebugModel(isDebug);
                }
                if (configMap.containsKey("isGDPRArea")){
                    String isGDPRArea = (String) configMap.get("isGDPRArea");
                    boolean isGDPR = false;
                    try {
                        isGDPR = Boolean.parseBoolean(isGDPRArea);
                    } catch (Exception ex){

                    }
                    builder.isGDPRArea(isGDPR);
                }
                if (configMap.containsKey("enableDelayDeeplink")){
                    String enableDelayDeeplink = (String) configMap.get("enableDelayDeeplink");
                    boolean enable = false;
                    try {
                        enable = Boolean.parseBoolean(enableDelayDeeplink);
                    } catch (Exception ex){

                    }
                    builder.enableDelayDeeplink(enable);
                }
                if (configMap.containsKey("enableDeferredDeeplink")){
                    String enableDeferredDeeplink = (String) configMap.get("enableDeferredDeeplink");
                    boolean enable = false;
                    try {
                        enable = Boolean.parseBoolean(enableDeferredDeeplink);
                    } catch (Exception ex){

                    }
                    builder.enableDeferredDeeplink(enable);
                }
                // logEnabled is one-way: "true" calls builder.logEnabled(), and "false" or any
                // other value leaves the builder untouched rather than turning logging off.
                if (configMap.containsKey("logEnabled")){
                    String logEnabled = (String) configMap.get("logEnabled");
                    boolean enable = false;
                    try {
                        enable = Boolean.parseBoolean(logEnabled);
                    } catch (Exception ex){

                    }
                    if(enable){
                        builder.logEnabled();
                    }
                }
                if (configMap.containsKey("enable2GReporting")){
                    String enable2GReporting = (String) configMap.get("enable2GReporting");
                    boolean enable = false;
                    try {
                        enable = Boolean.parseBoolean(enable2GReporting);
                    } catch (Exception ex){

                    }
                    builder.enable2GReporting(enable);
                }
                // Nested map of custom endpoints whose values must all be Strings. The outer cast
                // runs before the try. Inside the try, any failing cast skips withCustomDomain at
                // the end of the block, so a partly filled CustomDomain is never attached.
                if(configMap.containsKey("customDomainData")){
                    CustomDomain customDomain = new CustomDomain();
                    Map<String, Object> customDomainMap =  (Map<String, Object>)configMap.get("customDomainData");
                    try {
                        if (customDomainMap!=null){
                            if (customDomainMap.containsKey("enable")) {
                                // "enable" is a string flag like the top-level ones: "true" in any
                                // case enables custom domains, and anything else disables them.
                                String enableValue = (String) customDomainMap.get("enable");
                                boolean enable = Boolean.parseBoolean(enableValue);
                                customDomain.setEnable(enable);
                            }
                            if (customDomainMap.containsKey("receiverDomain")){
                                String receiverDomain = (String) customDomainMap.get("receiverDomain");
                                customDomain.setReceiverDomain(receiverDomain);
                            }

                            if (customDomainMap.containsKey("ruleDomain")){
                                String ruleDomain = (String) customDomainMap.get("ruleDomain");
                                customDomain.setRuleDomain(ruleDomain);
                            }

                            if (customDomainMap.containsKey("tcpReceiverHost")){
                                String tcpReceiverHost = (String) customDomainMap.get("tcpReceiverHost");
                                customDomain.setTcpReceiverHost(tcpReceiverHost);
                            }

                            if (customDomainMap.containsKey("tcpRuleHost")){
                                String tcpRuleHost = (String) customDomainMap.get("tcpRuleHost");
                                customDomain.setTcpRuleHost(tcpRuleHost);
                            }

                            if (customDomainMap.containsKey("tcpGatewayHost")){
                                String tcpGatewayHost = (String) customDomainMap.get("tcpGatewayHost");
                                customDomain.setTcpGatewayHost(tcpGatewayHost);
                            }
                            // Called whenever the nested map is non-null, even when it holds none
                            // of the known keys. In that case the CustomDomain keeps the values
                            // its constructor set.
                            builder.withCustomDomain(customDomain);

                        }

                    } catch (Exception ex){

                    }
                }
                // Builds a RemoteConfig from the nested map. If "enable" is "true", a new
                // SeRemoteConfigFlutterPlugin is initialized right away with the saved binding,
                // before the SDK itself is initialized. A failure later in this block does not
                // undo that step.
                if(configMap.containsKey("remoteConfigData")) {
                    RemoteConfig remoteConfig = new RemoteConfig();

                    Map<String, Object> remoteMap = (Map<String, Object>) configMap.get("remoteConfigData");
                    try {
                        if (remoteMap!=null){
                            if (remoteMap.containsKey("enable")){//是否开启
                                String enableValue = (String) remoteMap.get("enable");
                                boolean enable = Boolean.parseBoolean(enableValue);
                                // A new SeRemoteConfigFlutterPlugin is created on every initialize
                                // call that enables remote config. Nothing here checks whether an
                                // earlier one exists.
                                if(enable){
                                    SeRemoteConfigFlutterPlugin rcPlugin = new SeRemoteConfigFlutterPlugin();
                                    rcPlugin.initRemoteConfig(this.flutterPluginBinding);
                                }
                                remoteConfig.setEnable(enable);
                            }
                            if (remoteMap.containsKey("mergeType")){//融合模式
                                String mergeTypeValue = (String) remoteMap.get("mergeType");
                                // mergeType arrives as numeric text. For example, "1" selects
                                // WITH_CACHE. Non-numeric text throws NumberFormatException, which
                                // the catch absorbs, so withRemoteConfig is skipped for the whole
                                // block.
                                int type = Integer.parseInt(mergeTypeValue);
                                // Only 0 and 1 are mapped. Any other number leaves the merge type
                                // at whatever RemoteConfig sets by default.
                                switch (type){
                                    case 0:
                                        remoteConfig.setMergeType(RemoteConfig.MergeType.WITH_USER);
                                        break;
                                    case 1:
                                        remoteConfig.setMergeType(RemoteConfig.MergeType.WITH_CACHE);
                                        break;
                                }
                            }
                            // Each customID* entry is a nested map wrapped as a JSONObject.
                            // JSONObject(Map) wraps nested maps and lists recursively.
                            if (remoteMap.containsKey("customIDProperties")){//自定义
                                Map<String, Object> map = (Map<String, Object>) remoteMap.get("customIDProperties");
                                if(map != null){
                                    remoteConfig.setCustomIDProperties(new JSONObject(map));
                                }
                            }
                            if (remoteMap.containsKey("customIDEventProperties")){//自定义
                                Map<String, Object> map = (Map<String, Object>) remoteMap.get("customIDEventProperties");
                                if(map != null){
                                    remoteConfig.setCustomIDEventProperties(new JSONObject(map));
                                }
                            }
                            if (remoteMap.containsKey("customIDUserProperties")){//自定义
                                Map<String, Object> map = (Map<String, Object>) remoteMap.get("customIDUserProperties");
                                if(map != null){
                                    remoteConfig.setCustomIDUserProperties(new JSONObject(map));
                                }
                            }
                            // Reached only when every step above succeeded. Any exception jumps to
                            // the empty catch, and the builder then has no remote config.
                            builder.withRemoteConfig(remoteConfig);
                        }
                    } catch ( Exception e){

                    }
                }
            }
        }

        // build() may return null. In that case no listeners are set and the SDK is not
        // initialized, but initialize below still replies success.
        SolarEngineConfig config = builder.build();
        if(config != null){

            //监听回调
            OnAttributionListener onAttributionListener = new OnAttributionListener() {
                @Override
                public void onAttributionFail(int errorCode) {
                    android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Same late check as in createAttributionListener: a detached plugin
                            // drops the callback.
                            if (channel == null) return;
                            try {
                                Map<String, Object> params = new HashMap<>();
                                params.put("result",errorCode);
                                channel.invokeMethod(ON_ATTRIBUTION_FAIL_RECEIVED_DATANAME, params, null);
                            } catch (Exception ex){

                            }
                        }
                    });
                }

                @Override
                public void onAttributionSuccess(JSONObject jsonObject) {
                    android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (channel == null) return;
                            try {
                                // The success message is sent only for a non-null JSON object. Its
                                // text goes to Dart under "result".
                                if (jsonObject!=null){
                                    String jsonStr = jsonObject.toString();
                                    if (jsonStr!=null){
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("result",jsonStr);
                                        channel.invokeMethod(ON_SE_ATTRIBUTION_SUCCESS_RECEIVED_DATANAME, params, null);
                                    }
                                }
                            } catch (Exception ex){

                            }
                        }
                    });
                }
            };
            // All three listeners are set on config before config is passed to initialize below,
            // so they are in place when the SDK starts.
            config.setOnAttributionListener(onAttributionListener);
            config.setUAAttributionListener(createAttributionListener(
                    ON_UA_ATTRIBUTION_SUCCESS_RECEIVED_DATANAME,
                    ON_UA_ATTRIBUTION_FAIL_RECEIVED_DATANAME));
            config.setREAttributionListener(createAttributionListener(
                    ON_RE_ATTRIBUTION_SUCCESS_RECEIVED_DATANAME,
                    ON_RE_ATTRIBUTION_FAIL_RECEIVED_DATANAME));

            //记录标示类型
            SeSdkSource sdkSource = new SeSdkSource();
            // Marks the caller as the Flutter SDK and records the flutterVersion argument as the
            // sub-library version. This is done before initialize.
            sdkSource.setSdkType("flutter");
            sdkSource.setSubLibVersion(flutterVer);
            // Set on the manager before initialize is called, which both initialize paths keep.
            SolarEngineManager.getInstance().setSeSdkSource(sdkSource);

            // TextUtils.isEmpty treats null and "" alike, so an absent or empty userId uses the
            // overload without a user id.
            if (TextUtils.isEmpty(defaultUserID)){
                SolarEngineManager.getInstance().initialize(applicationContext, appKey, config);
            } else {
                SolarEngineManager.getInstance().initialize(applicationContext, appKey, defaultUserID, config);
            }
        }

        // The reply is sent as soon as initialize is called, not when the SDK finishes, and
        // carries no status. initializeWithCallBack is the variant that reports a completion code.
        if (result!=null)result.success(null);
    }

    /**
     * 带回调的初始化 SDK
     *
     * @param call 参数方法体
     * @param result 负责将结果返回给Flutter侧
     */
    private void initializeWithCallBack(MethodCall call, MethodChannel.Result result){

        // Same config parsing and listener setup as initialize, with two differences: there is no
        // userId argument, and the reply is delayed until the SDK reports completion. A null call
        // returns without replying.
        if (call == null){
            return;
        }

        // Missing appkey and flutterVersion default to "", as in initialize.
        String appKey = "";
        if (call.hasArgument("appkey")){
            appKey = call.argument("appkey");
        }

        String flutterVer = "";
        if (call.hasArgument("flutterVersion")){
            flutterVer = call.argument("flutterVersion");
        }

        // The options are read from the same keys and with the same string rules as in initialize.
        // Only the order of the flag blocks differs, and the builder setters do not depend on that
        // order.
        SolarEngineConfig.Builder builder = new SolarEngineConfig.Builder();
        if (call.hasArgument("config")){
            Map<String, Object> configMap = call.argument("config");
            if (configMap!=null){
                // Boolean data-collection options come first, exactly as in initialize.
                applyDataCollectionConfig(builder, configMap);
                if (configMap.containsKey("isDebugModel")){
                    String isDebugModel = (String) configMap.get("isDebugModel");
                    boolean isDebug = false;
                    try {
                        isDebug = Boolean.parseBoolean(isDebugModel);
                    } catch (Exception ex){

                    }
                    builder.isDebugModel(isDebug);
                }
                if (configMap.containsKey("enableDelayDeeplink")){
                    String enableDelayDeeplink = (String) configMap.get("enableDelayDeeplink");
                    boolean enable = false;
                    try {
                        enable = Boolean.parseBoolean(enableDelayDeeplink);
                    } catch (Exception ex){

                    }
                    builder.enableDelayDeeplink(enable);
                }
                if (configMap.containsKey("enableDeferredDeeplink")){
                    String enableDeferredDeeplink = (String) configMap.get("enableDeferredDeeplink");
                    boolean enable = false;
                    try {
                        enable = Boolean.parseBoolean(enableDeferredDeeplink);
                    } catch (Exception ex){

                    }
                    builder.enableDeferredDeeplink(enable);
                }
                if (configMap.containsKey("isGDPRArea")){
                    String isGDPRArea = (String) configMap.get("isGDPRArea");
                    boolean isGDPR = false;
                    try {
                        isGDPR = Boolean.parseBoolean(isGDPRArea);
                    } catch (Exception ex){

                    }
                    builder.isGDPRArea(isGDPR);
                }

                if (configMap.containsKey("logEnabled")){
                    String logEnabled = (String) configMap.get("logEnabled");
                    boolean enable = false;
                    try {
                        enable = Boolean.parseBoolean(logEnabled);
                    } catch (Exception ex){

                    }
                    if(enable){
                        builder.logEnabled();
                    }
                }
                if (configMap.containsKey("enable2GReporting")){
                    String enable2GReporting = (String) configMap.get("enable2GReporting");
                    boolean enable = false;
                    try {
                        enable = Boolean.parseBoolean(enable2GReporting);
                    } catch (Exception ex){

                    }
                    builder.enable2GReporting(enable);
                }
                if(configMap.containsKey("customDomainData")){
                    CustomDomain customDomain = new CustomDomain();
                    Map<String, Object> customDomainMap =  (Map<String, Object>)configMap.get("customDomainData");
                    try {
                        if (customDomainMap!=null){
                            if (customDomainMap.containsKey("enable")){
                                String enableValue = (String) customDomainMap.get("enable");
                                boolean enable = Boolean.parseBoolean(enableValue);
                                customDomain.setEnable(enable);
                            }
                            if (customDomainMap.containsKey("receiverDomain")){
                                String receiverDomain = (String) customDomainMap.get("receiverDomain");
                                customDomain.setReceiverDomain(receiverDomain);
                            }
                            if (customDomainMap.containsKey("ruleDomain")){
                                String ruleDomain = (String) customDomainMap.get("ruleDomain");
                                customDomain.setRuleDomain(ruleDomain);
                            }
                            if (customDomainMap.containsKey("tcpReceiverHost")){
                                String tcpReceiverHost = (String) customDomainMap.get("tcpReceiverHost");
                                customDomain.setTcpReceiverHost(tcpReceiverHost);
                            }
                            if (customDomainMap.containsKey("tcpRuleHost")){
                                String tcpRuleHost = (String) customDomainMap.get("tcpRuleHost");
                                customDomain.setTcpRuleHost(tcpRuleHost);
                            }
                            if (customDomainMap.containsKey("tcpGatewayHost")){
                                String tcpGatewayHost = (String) customDomainMap.get("tcpGatewayHost");
                                customDomain.setTcpGatewayHost(tcpGatewayHost);
                            }
                            builder.withCustomDomain(customDomain);
                        }
                    } catch ( Exception e){

                    }
                }
                if(configMap.containsKey("remoteConfigData")) {
                    RemoteConfig remoteConfig = new RemoteConfig();

                    Map<String, Object> remoteMap = (Map<String, Object>) configMap.get("remoteConfigData");
                    try {
                        if (remoteMap!=null){
                            if (remoteMap.containsKey("enable")){//是否开启
                                String enableValue = (String) remoteMap.get("enable");
                                boolean enable = Boolean.parseBoolean(enableValue);
                                if(enable){
                                    SeRemoteConfigFlutterPlugin rcPlugin = new SeRemoteConfigFlutterPlugin();
                                    rcPlugin.initRemoteConfig(this.flutterPluginBinding);
                                }
                                remoteConfig.setEnable(enable);
                            }
                            if (remoteMap.containsKey("mergeType")){//融合模式
                                String mergeTypeValue = (String) remoteMap.get("mergeType");
                                int type = Integer.parseInt(mergeTypeValue);
                                switch (type){
                                    case 0:
                                        remoteConfig.setMergeType(RemoteConfig.MergeType.WITH_USER);
                                        break;
                                    case 1:
                                        remoteConfig.setMergeType(RemoteConfig.MergeType.WITH_CACHE);
                                        break;
                                }
                            }
                            if (remoteMap.containsKey("customIDProperties")){//自定义
                                Map<String, Object> map = (Map<String, Object>) remoteMap.get("customIDProperties");
                                if(map != null){
                                    remoteConfig.setCustomIDProperties(new JSONObject(map));
                                }
                            }
                            if (remoteMap.containsKey("customIDEventProperties")){//自定义
                                Map<String, Object> map = (Map<String, Object>) remoteMap.get("customIDEventProperties");
                                if(map != null){
                                    remoteConfig.setCustomIDEventProperties(new JSONObject(map));
                                }
                            }
                            if (remoteMap.containsKey("customIDUserProperties")){//自定义
                                Map<String, Object> map = (Map<String, Object>) remoteMap.get("customIDUserProperties");
                                if(map != null){
                                    remoteConfig.setCustomIDUserProperties(new JSONObject(map));
                                }
                            }
                            builder.withRemoteConfig(remoteConfig);
                        }

                    } catch (Exception e){

                    }
                }
            }
        }
        // When build() returns null, no callback is registered, so this path sends no reply to
        // Dart at all. initialize still replies in that case.
        SolarEngineConfig config = builder.build();
        // From here the listener wiring matches initialize: an inline main listener, plus
        // createAttributionListener for UA and RE.
        if (config!=null){

            //监听回调
            OnAttributionListener onAttributionListener = new OnAttributionListener() {
                @Override
                public void onAttributionFail(int errorCode) {
                    android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (channel == null) return;
                            try {
                                Map<String, Object> params = new HashMap<>();
                                params.put("result",errorCode);
                                channel.invokeMethod(ON_ATTRIBUTION_FAIL_RECEIVED_DATANAME, params, null);
                            } catch (Exception ex){

                            }
                        }
                    });
                }

                @Override
                public void onAttributionSuccess(JSONObject jsonObject) {
                    android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (channel == null) return;
                            try {
                                if (jsonObject!=null){
                                    String jsonStr = jsonObject.toString();
                                    if (jsonStr!=null){
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("result",jsonStr);
                                        channel.invokeMethod(ON_SE_ATTRIBUTION_SUCCESS_RECEIVED_DATANAME, params, null);
                                    }
                                }
                            } catch (Exception ex){

                            }
                        }
                    });
                }
            };
            config.setOnAttributionListener(onAttributionListener);
            config.setUAAttributionListener(createAttributionListener(
                    ON_UA_ATTRIBUTION_SUCCESS_RECEIVED_DATANAME,
                    ON_UA_ATTRIBUTION_FAIL_RECEIVED_DATANAME));
            config.setREAttributionListener(createAttributionListener(
                    ON_RE_ATTRIBUTION_SUCCESS_RECEIVED_DATANAME,
                    ON_RE_ATTRIBUTION_FAIL_RECEIVED_DATANAME));

            //记录标示类型
            SeSdkSource sdkSource = new SeSdkSource();
            sdkSource.setSdkType("flutter");
            sdkSource.setSubLibVersion(flutterVer);
            SolarEngineManager.getInstance().setSeSdkSource(sdkSource);

            // The overload with an OnInitializationCallback defers the reply. result is captured
            // by the callback and answered with the SDK's integer code.
            SolarEngineManager.getInstance().initialize(applicationContext, appKey,
                    config, new OnInitializationCallback() {
                        @Override
                        public void onInitializationCompleted(int code) {
                            // The completion code reaches Dart as the result of the
                            // initializeWithCallBack call.
                            if (result!=null)result.success(code);
                        }
                    });
        }
    }

    /**
     * 设置 OAID
     *
     * @param call 参数方法体
     * @param result 负责将结果返回给Flutter侧
     */
    private void setOaid(MethodCall call, MethodChannel.Result result){

        // setOaid expects call.arguments to be a bare String, not a map.
        if (call == null){
            return;
        }

        // A non-String argument throws ClassCastException here. Null or "" skips the SDK call but
        // still replies success.
        String oaid = (String) call.arguments;
        if (!TextUtils.isEmpty(oaid)) {
            //设置 OAID
            GetOaidManager.getInstance().setOaid(oaid);
        }
        if (result!=null)result.success(null);
    }

    /**
     * 预初始化 SDK
     * @param call
     * @param result
     */
    private void preInitialize(MethodCall call, MethodChannel.Result result){

        // preInitialize reads only "appkey" and passes the application context, so the plugin must
        // already be attached.
        if (call == null){
            return;
        }

        String appKey = "";
        if (call.hasArgument("appkey")){
            appKey = call.argument("appkey");
        }
        // A missing appkey is passed on as "" rather than being rejected here.
        SolarEngineManager.getInstance().preInit(applicationContext, appKey);
        if (result!=null)result.success(null);
    }

    /**
     * 上报计时事件
     * @param call
     * @param result
     */
    private void trackTimerEvent(MethodCall call, MethodChannel.Result result){
        // Expects a JSON string as arguments, normally the text made by createTimerEvent. It must
        // hold _customEventName, a _ts start time and optional _customProperties and
        // _customEventAlias. Any parse error is swallowed, nothing is tracked, and success is
        // still replied.
        if (call == null){
            return;
        }

        // The cast requires a String. If the argument is the raw map instead, ClassCastException
        // escapes before the try.
        String eventInfo = (String) call.arguments;
        if (!TextUtils.isEmpty(eventInfo)) {
            try {
                JSONObject jsonObject = new JSONObject(eventInfo);
                // optString returns "" for a missing key, so an event without _customEventName is
                // silently ignored.
                String eventName = jsonObject.optString("_customEventName");
                if (!TextUtils.isEmpty(eventName)) {
                    // optString turns a numeric _ts into text, so both 12345 and "12345" give
                    // 12345L. A missing _ts gives "", and a fractional value such as 1.5 gives
                    // "1.5"; both make parseLong throw, and the event is skipped.
                    long timerEventStartTime = Long.parseLong(jsonObject.optString("_ts"));
                    JSONObject customProperties = jsonObject.optJSONObject("_customProperties");
                    // A timer-type TrackEvent. The two nulls fill positions that custom events
                    // here do not use.
                    TrackEvent trackEvent = new TrackEvent(EventType.TRACK_EVENT_TYPE_TIMER_EVENT, eventName, null, null, customProperties);
                    String customEventAlisa = jsonObject.optString("_customEventAlias");
                    if (!TextUtils.isEmpty(customEventAlisa)){
                        trackEvent.setCustomEventAlias(customEventAlisa);
                    }
                    // The parsed start time becomes the event's track time before the event is
                    // handed to trackTimerEvent.
                    trackEvent.setTrackTime(timerEventStartTime);
                    SolarEngineManager.getInstance().trackTimerEvent(trackEvent);
                }
            } catch (Exception e) {
            }
        }
        if (result!=null)result.success(null);
    }

    /**
     * 将计时事件参数以字符串形式返回
     * @param call
     * @param result
     */
    private void createTimerEvent(MethodCall call, MethodChannel.Result result){
        // Replies with the arguments map as JSON text, for example {"a":1,"b":"x"}, which
        // trackTimerEvent reads back. Null arguments send no reply.
        if(null != call){
            // A raw Map cast: any map from the codec is accepted. A non-map argument throws
            // ClassCastException out of the handler without a reply.
            Map map = (Map) call.arguments;
            if (null != map){
                if (null != result){
                    result.success(new JSONObject(map).toString());
                }
            }
        }
    }

    /**
     * 开启一个事件的计时，需要和 eventFinish 配合使用
     * @param call
     * @param result
     */
    private void eventStart(MethodCall call, MethodChannel.Result result){
        if (call == null){
            return;
        }

        // eventStart takes only the event name as a bare String. The same name must later be
        // passed to eventFinish.
        String eventName = (String) call.arguments;
        if (!TextUtils.isEmpty(eventName)) {

            SolarEngineManager.getInstance().eventStart(eventName);
        }
        if (result!=null)result.success(null);
    }

    /**
     * 结束一个事件的计时，需要和 eventStart 配合使用
     * @param call
     * @param result
     */
    private void eventFinish(MethodCall call, MethodChannel.Result result){
        if (call == null){
            return;
        }

        // eventFinish expects a map, with its name under "eventName", not the "_customEventName"
        // key that the track handlers use.
        String eventName = null;
        // hasArgument and argument only work when call.arguments is a Map. A bare String argument
        // makes them throw.
        if (call.hasArgument("eventName")){
            eventName = call.argument("eventName");
        }

        String customEventAlisa = null;
        if (call.hasArgument("_customEventAlias")){
            customEventAlisa = call.argument("_customEventAlias");
        }

        // A failed JSON conversion leaves customProperties null, and the event is still finished
        // without properties.
        JSONObject customProperties = null;
        if (call.hasArgument("customProperties")){
            Map<String, Object> customerMap = call.argument("customProperties");
            if (customerMap!=null){
                try {
                    customProperties = new JSONObject(customerMap);
                } catch (Exception ex){
                }
            }
        }

        // An empty name skips the SDK call. A non-empty alias selects the three-argument overload.
        if (!TextUtils.isEmpty(eventName)) {
            if (!TextUtils.isEmpty(customEventAlisa)) {
                SolarEngineManager.getInstance().eventFinish(eventName, customProperties, customEventAlisa);
            } else {
                SolarEngineManager.getInstance().eventFinish(eventName, customProperties);
            }
        }
        if (result!=null)result.success(null);
    }

    /**
     * 返回通过SDK获取的增因信息
     * @param call
     * @param result
     */
    private void getAttribution(MethodCall call, MethodChannel.Result result){
        // Replies with the attribution JSON text, or with "" when the SDK has none. Unlike
        // getUAAttributionData and getREAttributionData, this never replies null.
        JSONObject jsonObject = SolarEngineManager.getInstance().getAttribution();
        if (jsonObject != null){
            String json = jsonObject.toString();
            if(null != result){
                // An empty serialization falls through to the "" reply below.
                if (!TextUtils.isEmpty(json)){
                    result.success(json);
                    return;
                }
            }
        }
        // Reached when the SDK returned null or the text was empty.
        if (null != result){
            result.success("");
        }
    }

    /**
     * 由开发者进行数据的上报
     * @param call
     * @param result
     */
    private void reportEventImmediately(MethodCall call, MethodChannel.Result result){
        if (call == null){
            return;
        }

        // Takes no arguments. It only asks the SDK to send queued events now.
        SolarEngineManager.getInstance().reportEventImmediately();
        if (result!=null)result.success(null);
    }

    /**
     * 获取设备ID
     * @param call
     * @param result
     */
    private void getDistinctId(MethodCall call, MethodChannel.Result result){
        // The SDK's value is passed through unchanged, so it can be null, for example before
        // initialization, if the SDK returns null then.
        if (null != result){
            String id = SolarEngineManager.getInstance().getDistinctId();
            result.success(id);
        }
    }

    /**
     * 获取用户自定义ID
     * @param call
     * @param result
     */
    private void getAccountID(MethodCall call, MethodChannel.Result result){
        // Same pattern as getDistinctId: the SDK value is passed through, including null.
        if (null != result){
            String id = SolarEngineManager.getInstance().getAccountID();
            result.success(id);
        }
    }

    /**
     * 获取访客ID
     * @param call
     * @param result
     */
    private void getVisitorID(MethodCall call, MethodChannel.Result result){
        if (null != result){
            String id = SolarEngineManager.getInstance().getVisitorID();
            result.success(id);
        }
    }

    /**
     * 登录账号ID
     * @param call
     * @param result
     */
    private void login(MethodCall call, MethodChannel.Result result){
        if (call == null){
            return;
        }

        // The account id is a bare String. Null or "" is ignored but still answered with success.
        String accountId = (String) call.arguments;
        if (!TextUtils.isEmpty(accountId)) {

            SolarEngineManager.getInstance().login(accountId);
        }
        if (result!=null)result.success(null);

    }

    /**
     * 退出登录
     * @param call
     * @param result
     */
    private void logout(MethodCall call, MethodChannel.Result result){

        // logout needs no arguments and has no null check on call.
        SolarEngineManager.getInstance().logout();
        if (result!=null)result.success(null);
    }

    /**
     * 获取预制属性，无法获取的属性不作上传
     * @param call
     * @param result
     */
    private void getPresetProperties(MethodCall call, MethodChannel.Result result){
        // A missing result object makes the method return without doing anything, since there
        // would be no one to receive the properties.
        if (call == null || result == null){
            return;
        }

        JSONObject preProperties = SolarEngineManager.getInstance().getPresetProperties();
        // A null result from the SDK is replaced by an empty object, so Dart receives "{}" rather
        // than null.
        if (preProperties == null){
            preProperties = new JSONObject();
        }
        result.success(preProperties.toString());

    }

    /**
     * 处理设备上报的 deeplink
     * @param call
     * @param result
     */
    private void deeplinkParseURLWithCallBack(MethodCall call, MethodChannel.Result result){

        if (call == null){
            return;
        }

        // Registers the callback and sends no reply yet. The pending result is answered when the
        // SDK calls onReceived with {"code": code, "data": map}.
        SolarEngineManager.getInstance().setDeepLinkCallback(new DeepLinkCallBack() {
            @Override
            public void onReceived(int code, DeeplinkInfo deeplinkInfo) {
                // The captured result is answered from inside the callback. If result is null the
                // callback does nothing.
                if (result!=null){
                    Map<String, Object> valueMap = new HashMap<>();
                    if (deeplinkInfo!=null){
                        valueMap.put("_sedp_link", deeplinkInfo.sedpLink);
                        valueMap.put("_turl_id", deeplinkInfo.turlId);
                        valueMap.put("_se_from", deeplinkInfo.from);
                        valueMap.put("customParams",deeplinkInfo.customParams);
                    }

                    // data is an empty map when deeplinkInfo is null, so Dart can always read both
                    // keys.
                    Map<String, Object> backMap = new HashMap<>();
                    backMap.put("code", code);
                    backMap.put("data", valueMap);
                    result.success(backMap);
                }
            }
        });

    }

    /**
     * 处理设备上报的 deeplink
     * @param call
     * @param result
     */
    private void delayDeeplinkParseURLWithCallBack(MethodCall call, MethodChannel.Result result){
        if (call == null){
            return;
        }

        // The callback is only registered when there is a result to answer, so a null result
        // leaves any earlier delay-deeplink callback in place.
        if (result!=null){

            // backMap is shared by both callbacks and is filled only when one of them fires.
            Map<String, Object> backMap = new HashMap<>();
            SolarEngineManager.getInstance().setDelayDeepLinkCallback(new DelayDeepLinkCallback() {
                @Override
                public void onReceivedFailed(int code) {
                    backMap.put("code", code);
                    backMap.put("data", new HashMap<>());
                    result.success(backMap);
                }

                @Override
                public void onReceivedSuccess(JSONObject jsonObject) {
                    // A null JSON object on success sends no reply, so the Dart call stays
                    // pending.
                    if (jsonObject!=null){
                        backMap.put("code", 0);
                        Map<String, Object> valueMap = new HashMap<>();
                        // optString returns "" for missing keys, so isEmpty drops absent fields
                        // instead of sending empty strings. For example, {"sedp_link":"x"} gives
                        // data {"sedpLink":"x"}.
                        String urlScheme = jsonObject.optString("sedp_urlscheme");
                        if (!TextUtils.isEmpty(urlScheme)){
                            valueMap.put("sedpUrlscheme",urlScheme);
                        }
                        String link = jsonObject.optString("sedp_link");
                        if (!TextUtils.isEmpty(link)){
                            valueMap.put("sedpLink",link);
                        }
                        String turl_id = jsonObject.optString("turl_id");
                        if (!TextUtils.isEmpty(turl_id)){
                            valueMap.put("turlId",turl_id);
                        }
                        backMap.put("data",valueMap);
                        result.success(backMap);
                    }
                }
            });

        }

    }

    /**
     * 设置是否为 GDPR 区域
     * @param call
     * @param result
     */
    private void setGDPRArea(MethodCall call, MethodChannel.Result result){
        if (call == null){
            return;
        }

        // The argument must be a non-null Boolean. Unboxing null throws NullPointerException
        // before the SDK is called.
        boolean isGDPRArea = (Boolean) call.arguments;
        SolarEngineManager.getInstance().setGDPRArea(isGDPRArea);
        if (result!=null)result.success(null);
    }

    /**
     * 设置渠道
     * @param call
     * @param result
     */
    private void setChannel(MethodCall call, MethodChannel.Result result){
        if (call == null){
            return;
        }

        // The channel name is a bare String. Null or "" is ignored.
        String channelName = (String) call.arguments;
        if (!TextUtils.isEmpty(channelName)) {
            SolarEngineManager.getInstance().setChannel(channelName);
        }

        if (result!=null)result.success(null);
    }

    /**
     * 激活事件
     * @param call
     * @param result
     */
    private void trackAppAttr(MethodCall call, MethodChannel.Result result){

        if (call == null){
            return;
        }
        // Expects a map of String values. A non-String value throws ClassCastException out of the
        // handler. Missing keys stay null and are passed to the SDK model as null.
        Map<String, Object> contentMap = (Map<String, Object>) call.arguments;
        // Returns without replying when arguments is null, unlike the handlers that skip work and
        // still reply.
        if (contentMap == null){
            return;
        }
        String adnetworkName = null;
        if (contentMap.containsKey("_adnetwork")) {
            adnetworkName = (String) contentMap.get("_adnetwork");
        }

        String subChannel = null;
        if (contentMap.containsKey("_sub_channel")) {
            subChannel = (String) contentMap.get("_sub_channel");
        }

        String adaccountId = null;
        if (contentMap.containsKey("_adaccount_id")) {
            adaccountId = (String) contentMap.get("_adaccount_id");
        }

        String adaccountName = null;
        if (contentMap.containsKey("_adaccount_name")) {
            adaccountName = (String) contentMap.get("_adaccount_name");
        }

        String adcampaignId = null;
        if (contentMap.containsKey("_adcampaign_id")) {
            adcampaignId = (String) contentMap.get("_adcampaign_id");
        }
        String adcampaignName = null;
        if (contentMap.containsKey("_adcampaign_name")) {
            adcampaignName = (String) contentMap.get("_adcampaign_name");
        }

        String adofferId = null;
        if (contentMap.containsKey("_adoffer_id")) {
            adofferId = (String) contentMap.get("_adoffer_id");
        }

        String adofferName = null;
        if (contentMap.containsKey("_adoffer_name")) {
            adofferName = (String) contentMap.get("_adoffer_name");
        }

        String adcreativeId = null;
        if (contentMap.containsKey("_adcreative_id")) {
            adcreativeId = (String) contentMap.get("_adcreative_id");
        }

        String adcreativeName = null;
        if (contentMap.containsKey("_adcreative_name")) {
            adcreativeName = (String) contentMap.get("_adcreative_name");
        }

        String attributionPlatform = null;
        if (contentMap.containsKey("_attribution_platform")) {
            attributionPlatform = (String) contentMap.get("_attribution_platform");
        }

        // Every track handler builds its custom properties the same way: a nested map is wrapped
        // as a JSONObject, and a failed conversion leaves the value null rather than aborting the
        // event.
        JSONObject customProperties = null;
        if (contentMap.containsKey("_customProperties")) {
            Map<String, Object> customPropertiesMap = (Map<String, Object>) contentMap.get("_customProperties");
            if (customPropertiesMap != null){
                try {
                    customProperties = new JSONObject(customPropertiesMap);
                } catch (Exception ex){
                }
            }
        }

        // Arguments are positional, so their order must match the SEAttrEventModel constructor
        // exactly.
        SEAttrEventModel seAttrEventModel = new SEAttrEventModel(adnetworkName, subChannel, adaccountId, adaccountName, adcampaignId,
                adcampaignName, adofferId, adofferName, adcreativeId, adcreativeName, attributionPlatform, customProperties);
        SolarEngineManager.getInstance().trackAttr(seAttrEventModel);
        if (result!=null)result.success(null);
    }

    /**
     * 广告展示事件
     * @param call
     * @param result
     */
    private void trackAppImpress(MethodCall call, MethodChannel.Result result){
        if (call == null){
            return;
        }
        Map<String, Object> contentMap = (Map<String, Object>) call.arguments;
        if (contentMap == null){
            return;
        }

        String seAdPlatform = null;
        if (contentMap.containsKey("_ad_platform")) {
            seAdPlatform = (String) contentMap.get("_ad_platform");
        }

        String seMediationPlatform = null;
        if (contentMap.containsKey("_mediation_platform")) {
            seMediationPlatform = (String) contentMap.get("_mediation_platform");
        }

        // Numeric fields arrive as text. "_ad_type":"2" gives 2. Text that does not parse, or a
        // null value (parseInt(null) throws NumberFormatException), leaves the default 0.
        int seAdType = 0;
        if (contentMap.containsKey("_ad_type")) {
            String seAdTypeStr = (String) contentMap.get("_ad_type");
            try {
                seAdType = Integer.parseInt(seAdTypeStr);
            } catch (Exception ex){

            }
        }

        String seAdAppId = null;
        if (contentMap.containsKey("_ad_appid")) {
            seAdAppId = (String) contentMap.get("_ad_appid");
        }

        String seAdId = null;
        if (contentMap.containsKey("_ad_id")) {
            seAdId = (String) contentMap.get("_ad_id");
        }

        // "_ad_ecpm":"12.5" gives 12.5. Invalid text throws NumberFormatException, and null throws
        // NullPointerException from parseDouble. Both are caught, so the value stays 0.0.
        double seAdECPM = 0.0;
        if (contentMap.containsKey("_ad_ecpm")) {
            String adECPMStr = (String) contentMap.get("_ad_ecpm");
            try {
                seAdECPM = Double.parseDouble(adECPMStr);
            } catch (Exception ex){

            }
        }

        String seAdCurrencyType = null;
        if (contentMap.containsKey("_currency_type")) {
            seAdCurrencyType = (String) contentMap.get("_currency_type");
        }

        // parseBoolean never throws: "true" in any case gives true, and null or other text gives
        // false.
        boolean seAdIsRendered = false;
        if (contentMap.containsKey("_is_rendered")) {
            String seAdIsRenderedStr = (String) contentMap.get("_is_rendered");
            try {
                seAdIsRendered = Boolean.parseBoolean(seAdIsRenderedStr);
            } catch (Exception ex){

            }
        }

        JSONObject customProperties = null;
        if (contentMap.containsKey("_customProperties")) {
            Map<String, Object> customPropertiesMap = (Map<String, Object>) contentMap.get("_customProperties");
            if (customPropertiesMap != null){
                try {
                    customProperties = new JSONObject(customPropertiesMap);
                } catch (Exception ex){
                }
            }
        }

        // The impression is tracked even if every optional field is missing. The model then
        // receives nulls, 0, 0.0 and false.
        SEAdImpEventModel seAdImpEventModel = new SEAdImpEventModel(seAdPlatform, seMediationPlatform, seAdType,
                seAdAppId, seAdId, seAdECPM, seAdCurrencyType, seAdIsRendered, customProperties);
        SolarEngineManager.getInstance().trackAdImpression(seAdImpEventModel);
        if (result!=null)result.success(null);
    }

    /**
     * 广告点击事件
     * @param call
     * @param result
     */
    private void trackAdClick(MethodCall call, MethodChannel.Result result){
        if (call == null){
            return;
        }
        Map<String, Object> contentMap = (Map<String, Object>) call.arguments;
        if (contentMap == null){
            return;
        }

        String seAdPlatform = null;
        if (contentMap.containsKey("_ad_platform")) {
            seAdPlatform = (String) contentMap.get("_ad_platform");
        }

        String seMediationPlatform = null;
        if (contentMap.containsKey("_mediation_platform")) {
            seMediationPlatform = (String) contentMap.get("_mediation_platform");
        }

        // Same string-to-int rule as in trackAppImpress: unparseable or null text keeps 0.
        int seAdType = 0;
        if (contentMap.containsKey("_ad_type")) {
            String adTypeStr = (String) contentMap.get("_ad_type");
            try {
                seAdType = Integer.parseInt(adTypeStr);
            } catch (Exception ex){

            }
        }

        String seAdId = null;
        if (contentMap.containsKey("_ad_id")) {
            seAdId = (String) contentMap.get("_ad_id");
        }

        JSONObject customProperties = null;
        if (contentMap.containsKey("_customProperties")) {
            Map<String, Object> customPropertiesMap = (Map<String, Object>) contentMap.get("_customProperties");
            if (customPropertiesMap != null){
                try {
                    customProperties = new JSONObject(customPropertiesMap);
                } catch (Exception ex){
                }
            }
        }

        // The click model takes only the platform, mediation, type, ad id and properties, in that
        // order.
        SEAdClickEventModel adClickEventModel = new SEAdClickEventModel(seAdPlatform, seMediationPlatform, seAdType,
                seAdId, customProperties);

        SolarEngineManager.getInstance().trackAdClick(adClickEventModel);
        if (result!=null)result.success(null);
    }

    /**
     *  注册事件
     * @param call
     * @param result
     */
    private void trackAppRegister(MethodCall call, MethodChannel.Result result){
        if (call == null){
            return;
        }
        Map<String, Object> contentMap = (Map<String, Object>) call.arguments;
        if (contentMap == null){
            return;
        }

        // Registration type and status are passed as strings without validation. Missing keys give
        // null.
        String registerType = null;
        if (contentMap.containsKey("_reg_type")) {
            registerType = (String) contentMap.get("_reg_type");
        }

        String status = null;
        if (contentMap.containsKey("_status")) {
            status = (String) contentMap.get("_status");
        }

        JSONObject customProperties = null;
        if (contentMap.containsKey("_customProperties")) {
            Map<String, Object> customPropertiesMap = (Map<String, Object>) contentMap.get("_customProperties");
            if (customPropertiesMap != null){
                try {
                    customProperties = new JSONObject(customPropertiesMap);
                } catch (Exception ex){
                }
            }
        }

        // A null map returns without reply. Otherwise the event is sent and success replied,
        // whatever the SDK does with null fields.
        SERegisterEventModel quickRegisterEventModel = new SERegisterEventModel(registerType, status, customProperties);
        SolarEngineManager.getInstance().trackAppRegister(quickRegisterEventModel);
        if (result!=null)result.success(null);
    }

    /**
     * 登录事件
     * @param call
     * @param result
     */
    private void trackAppLogin(MethodCall call, MethodChannel.Result result){
        if (call == null){
            return;
        }
        Map<String, Object> contentMap = (Map<String, Object>) call.arguments;
        if (contentMap == null){
            return;
        }

        // Same shape as trackAppRegister, but the type comes from "_login_type".
        String loginType = null;
        if (contentMap.containsKey("_login_type")) {
            loginType = (String) contentMap.get("_login_type");
        }

        String status = null;
        if (contentMap.containsKey("_status")) {
            status = (String) contentMap.get("_status");
        }

        JSONObject customProperties = null;
        if (contentMap.containsKey("_customProperties")) {
            Map<String, Object> customPropertiesMap = (Map<String, Object>) contentMap.get("_customProperties");
            if (customPropertiesMap != null){
                try {
                    customProperties = new JSONObject(customPropertiesMap);
                } catch (Exception ex){
                }
            }
        }

        SELoginEventModel seLoginEventModel = new SELoginEventModel(loginType, status, customProperties);
        SolarEngineManager.getInstance().trackAppLogin(seLoginEventModel);
        if (result!=null)result.success(null);
    }

    /**
     * 再营销事件
     * @param call
     * @param result
     */
    private void trackAppReEngagementData(MethodCall call, MethodChannel.Result result){
        if (call == null){
            return;
        }
        Map<String, Object> contentMap = (Map<String, Object>) call.arguments;
        if (contentMap == null){
            return;
        }

        // Re-engagement carries only custom properties. No other keys are read from the map.
        JSONObject customProperties = null;
        if (contentMap.containsKey("_customProperties")) {
            Map<String, Object> customPropertiesMap = (Map<String, Object>) contentMap.get("_customProperties");
            if (customPropertiesMap != null){
                try {
                    customProperties = new JSONObject(customPropertiesMap);
                } catch (Exception ex){
                }
            }
        }

        // Properties are set only when present, so an empty map still tracks a bare re-engagement
        // event.
        SEAppReEngagementModel seAppReEngagementModel = new SEAppReEngagementModel();
        if (customProperties != null){
            seAppReEngagementModel.setCustomProperties(customProperties);
        }
        SolarEngineManager.getInstance().trackAppReEngagement(seAppReEngagementModel);
        if (result!=null)result.success(null);
    }

    /**
     * 内购事件
     * @param call
     * @param result
     */
    private void trackAppPurchase(MethodCall call, MethodChannel.Result result){
        if (call == null){
            return;
        }
        Map<String, Object> contentMap = (Map<String, Object>) call.arguments;
        if (contentMap == null){
            return;
        }

        String orderId = null;
        if (contentMap.containsKey("_order_id")) {
            orderId = (String) contentMap.get("_order_id");
        }

        // Amounts and counts arrive as text. "_pay_amount":"9.99" gives 9.99. Invalid or null text
        // leaves 0.0.
        double payAmount = 0.0;
        if (contentMap.containsKey("_pay_amount")) {
            String payAmountStr = (String) contentMap.get("_pay_amount");
            try {
                payAmount = Double.parseDouble(payAmountStr);
            }catch (Exception ex){

            }
        }

        String currencyType = null;
        if (contentMap.containsKey("_currency_type")) {
            currencyType = (String) contentMap.get("_currency_type");
        }

        String payType = null;
        if (contentMap.containsKey("_pay_type")) {
            payType = (String) contentMap.get("_pay_type");
        }

        String productId = null;
        if (contentMap.containsKey("_product_id")) {
            productId = (String) contentMap.get("_product_id");
        }

        String productName = null;
        if (contentMap.containsKey("_product_name")) {
            productName = (String) contentMap.get("_product_name");
        }

        // "_product_num":"3" gives 3. "3.0" is not an int string, so parseInt throws and the count
        // stays 0. _pay_status follows the same rule.
        int productNum = 0;
        if (contentMap.containsKey("_product_num")) {
            String productNumStr = (String) contentMap.get("_product_num");
            try {
                productNum = Integer.parseInt(productNumStr);
            }catch (Exception ex){

            }
        }

        int payStatus = 0;
        if (contentMap.containsKey("_pay_status")) {
            String payStatusStr = (String) contentMap.get("_pay_status");
            try {
                payStatus = Integer.parseInt(payStatusStr);
            }catch (Exception ex){

            }
        }

        String failReason = null;
        if (contentMap.containsKey("_fail_reason")) {
            failReason = (String) contentMap.get("_fail_reason");
        }

        JSONObject customProperties = null;
        if (contentMap.containsKey("_customProperties")) {
            Map<String, Object> customPropertiesMap = (Map<String, Object>) contentMap.get("_customProperties");
            if (customPropertiesMap != null){
                try {
                    customProperties = new JSONObject(customPropertiesMap);
                } catch (Exception ex){
                }
            }
        }

        // Ten positional arguments whose order must match SEPurchaseEventModel.
        SEPurchaseEventModel sePurchaseEventModel = new SEPurchaseEventModel(orderId, payAmount, currencyType, payType,
                productId, productName, productNum, payStatus, failReason, customProperties);
        SolarEngineManager.getInstance().trackPurchase(sePurchaseEventModel);
        if (result!=null)result.success(null);
    }

    /**
     * 下单事件
     * @param call
     * @param result
     */
    private void trackAppOrder(MethodCall call, MethodChannel.Result result){
        if (call == null){
            return;
        }
        Map<String, Object> contentMap = (Map<String, Object>) call.arguments;
        if (contentMap == null){
            return;
        }

        String orderId = null;
        if (contentMap.containsKey("_order_id")) {
            orderId = (String) contentMap.get("_order_id");
        }

        // Same parsing as in trackAppPurchase: a failed parse leaves the amount at 0.0.
        double payAmount = 0.0;
        if (contentMap.containsKey("_pay_amount")) {
            String payAmountStr = (String) contentMap.get("_pay_amount");
            try {
                payAmount = Double.parseDouble(payAmountStr);
            }catch (Exception ex){

            }
        }

        String currencyType = null;
        if (contentMap.containsKey("_currency_type")) {
            currencyType = (String) contentMap.get("_currency_type");
        }

        String payType = null;
        if (contentMap.containsKey("_pay_type")) {
            payType = (String) contentMap.get("_pay_type");
        }

        String status = null;
        if (contentMap.containsKey("_status")) {
            status = (String) contentMap.get("_status");
        }

        JSONObject customProperties = null;
        if (contentMap.containsKey("_customProperties")) {
            Map<String, Object> customPropertiesMap = (Map<String, Object>) contentMap.get("_customProperties");
            if (customPropertiesMap != null){
                try {
                    customProperties = new JSONObject(customPropertiesMap);
                } catch (Exception ex){
                }
            }
        }

        // The order model uses _status as a string, not an int like the purchase's _pay_status.
        SEOrderEventModel seOrderEventModel = new SEOrderEventModel(orderId, payAmount, currencyType,
                payType, status, customProperties);
        SolarEngineManager.getInstance().trackOrder(seOrderEventModel);
        if (result!=null)result.success(null);
    }

    /**
     * 首日事件
     * @param call
     * @param result
     */
    @SuppressLint("LongLogTag")
    private void trackFirstEvent(MethodCall call, MethodChannel.Result result){
        if (call == null){
            return;
        }
        Map<String, Object> contentMap = (Map<String, Object>) call.arguments;


        // A null map returns without replying.
        if (contentMap == null){
            return;
        }

        String checkId = null;
        if (contentMap.containsKey("_first_event_check_id")) {
            checkId = (String) contentMap.get("_first_event_check_id");
        }

        JSONObject customProperties = null;
        if (contentMap.containsKey("_customProperties")) {
            Map<String, Object> customPropertiesMap = (Map<String, Object>) contentMap.get("_customProperties");
            if (customPropertiesMap != null){
                try {
                    customProperties = new JSONObject(customPropertiesMap);
                } catch (Exception ex){
                }
            }
        }


        // _eventType selects the model: "_appReg" builds a first registration event, and "_custom"
        // builds a first custom event. Any other value is only logged.
        if (contentMap.containsKey("_eventType")) {
            String eventType = (String) contentMap.get("_eventType");

            // Switching on a String throws NullPointerException when _eventType is present with a
            // null value. That happens before the reply.
            switch (eventType) {
                case "_appReg"://注册
                    trackAppRegFirstEvent(checkId, customProperties, contentMap);
                    break;
                case "_custom"://自定义
                    // The custom path passes null for the preset data, so setPreEventData is never
                    // reached from this handler.
                    trackCustomFirstEvent(checkId, customProperties, null, contentMap);
                    break;
                default:
                    Log.e(TAG, "unknown event type!");
                    break;
            }
        }
        // Success is replied even for an unknown or missing _eventType, so Dart cannot tell
        // whether anything was tracked.
        if (result!=null)result.success(null);
    }

    /**
     * 自定义事件
     * @param call
     * @param result
     */
    private void trackCustomEvent(MethodCall call, MethodChannel.Result result){
        if (call == null){
            return;
        }
        Map<String, Object> contentMap = (Map<String, Object>) call.arguments;
        if (contentMap == null){
            return;
        }

        String eventName = null;
        if (contentMap.containsKey("_customEventName")) {
            eventName = (String) contentMap.get("_customEventName");
        }

        String eventAlias = null;
        if (contentMap.containsKey("_customEventAlias")) {
            eventAlias = (String) contentMap.get("_customEventAlias");
        }

        JSONObject customProperties = null;
        if (contentMap.containsKey("_customProperties")) {
            Map<String, Object> customPropertiesMap = (Map<String, Object>) contentMap.get("_customProperties");
            if (customPropertiesMap != null){
                try {
                    customProperties = new JSONObject(customPropertiesMap);
                } catch (Exception ex){
                }
            }
        }

        // A null preset-properties argument marks a plain custom event.
        // trackCustomEventWithPreEventData passes real preset properties in this position.
        SECustomEventModel seCustomEventModel = new SECustomEventModel(eventName, null, customProperties);
        seCustomEventModel.setCustomEventAlias(eventAlias);

        SolarEngineManager.getInstance().track(seCustomEventModel);

        if (result!=null)result.success(null);
    }

    /**
     * 自定义事件带预置属性
     * @param call
     * @param result
     */
    private void trackCustomEventWithPreEventData(MethodCall call, MethodChannel.Result result){
        if (call == null){
            return;
        }


        String eventName = null;
        String eventAlias = null;
        JSONObject customProperties = null;

        // Reads two nested maps, "customEventData" and "preEventData". A key present with a null
        // map throws NullPointerException at the following containsKey call.
        if (call.hasArgument("customEventData")){
            Map<String, Object> customEventDataMap = call.argument("customEventData");
            // An event without _customEventName is still tracked, with a null name.
            if (customEventDataMap.containsKey("_customEventName")) {
                eventName = (String) customEventDataMap.get("_customEventName");
            }

            if (customEventDataMap.containsKey("_customEventAlias")) {
                eventAlias = (String) customEventDataMap.get("_customEventAlias");
            }

            if (customEventDataMap.containsKey("_customProperties")) {
                Map<String, Object> customPropertiesMap = (Map<String, Object>) customEventDataMap.get("_customProperties");
                if (customPropertiesMap != null){
                    try {
                        customProperties = new JSONObject(customPropertiesMap);
                    } catch (Exception ex){
                    }
                }
            }
        }

        JSONObject preProperties = null;
        if (call.hasArgument("preEventData")){
            Map<String, Object> preEventDataMap = call.argument("preEventData");
            // Only the _preProperties entry of preEventData is used.
            if (preEventDataMap.containsKey("_preProperties")) {
                Map<String, Object> preEventDic = (Map<String, Object>) preEventDataMap.get("_preProperties");
                if (preEventDic != null){
                    try {
                        preProperties = new JSONObject(preEventDic);
                    } catch (Exception ex){

                    }
                }
            }
        }

        // Preset properties go in the second constructor argument, which trackCustomEvent leaves
        // null.
        SECustomEventModel customEventModel = new SECustomEventModel(eventName, preProperties, customProperties);
        customEventModel.setCustomEventAlias(eventAlias);
        SolarEngineManager.getInstance().track(customEventModel);

        if (result!=null)result.success(null);
    }

    /**
     * 首次自定义事件
     * @param checkId
     * @param customProperties
     * @param preEventData
     * @param contentMap
     */
    private void trackCustomFirstEvent(String checkId, JSONObject customProperties, JSONObject preEventData, Map<String, Object> contentMap){

        if (contentMap==null){
            return;
        }
        // Optional fields are set only when present, so the model keeps its own defaults for
        // absent values.
        SECustomFirstEventModel seCustomFirstEventModel = new SECustomFirstEventModel();

        if (!TextUtils.isEmpty(checkId)){
            seCustomFirstEventModel.setCheckId(checkId);
        }
        if (customProperties!=null){
            seCustomFirstEventModel.setCustomProperties(customProperties);
        }
        if (preEventData!=null){
            seCustomFirstEventModel.setPreEventData(preEventData);
        }

        // The name and alias come from the flat content map, the same keys trackCustomEvent reads.
        if (contentMap.containsKey("_customEventName")) {
            seCustomFirstEventModel.setEventName((String) contentMap.get("_customEventName"));
        }

        if (contentMap.containsKey("_customEventAlias")) {
            seCustomFirstEventModel.setCustomEventAlias((String) contentMap.get("_customEventAlias"));
        }

        SolarEngineManager.getInstance().trackFirstEvent(seCustomFirstEventModel);
    }

    /**
     * 首次注册事件
     * @param checkId
     * @param customProperties
     * @param contentMap
     */
    private void trackAppRegFirstEvent(String checkId, JSONObject customProperties, Map<String, Object> contentMap){

        if (contentMap==null){
            return;
        }
        // Built the same way as the custom first event, but with registration type and status
        // instead of a name and alias.
        SEAppRegisterFirstEventModel seAppRegisterFirstEventModel = new SEAppRegisterFirstEventModel();
        if (!TextUtils.isEmpty(checkId)){
            seAppRegisterFirstEventModel.setCheckId(checkId);
        }

        if (customProperties!=null){
            seAppRegisterFirstEventModel.setCustomProperties(customProperties);
        }

        // Values must be Strings. A non-String value throws ClassCastException out of
        // trackFirstEvent.
        if (contentMap.containsKey("_reg_type")) {
            seAppRegisterFirstEventModel.setRegType((String) contentMap.get("_reg_type"));
        }

        if (contentMap.containsKey("_status")) {
            seAppRegisterFirstEventModel.setStatus((String) contentMap.get("_status"));
        }

        SolarEngineManager.getInstance().trackFirstEvent(seAppRegisterFirstEventModel);
    }

    /**
     * 设置预置事件属性
     * @param call
     * @param result
     */
    private void setPresetEventProperties(MethodCall call, MethodChannel.Result result){
        if (call == null){
            return;
        }

        // Both "index" and "customProperties" must be present. Otherwise nothing is set, but
        // success is still replied.
        if (call.hasArgument("index") && call.hasArgument("customProperties")){
            try {
                // The index must be an Integer. A null or a value of another type throws inside
                // the try and is swallowed.
                int index = (Integer) call.argument("index");
                Map<String, Object> customPropertiesMap = call.argument("customProperties");
                if (customPropertiesMap != null){
                    // The map is serialized to JSON text and parsed again, so customProperties is
                    // built fresh from that text.
                    String propertiesJson = new JSONObject(customPropertiesMap).toString();
                    JSONObject customProperties = null;
                    if (propertiesJson != null){
                        customProperties = new JSONObject(propertiesJson);
                    }
                    // index 对应预置事件类型：0 安装，1 启动，2 退出，3 全部
                    switch (index){
                        case 0:
                            SolarEngineManager.getInstance().setPresetEventProperties(PresetEventType.AppInstall, customProperties);
                            break;
                        case 1:
                            SolarEngineManager.getInstance().setPresetEventProperties(PresetEventType.AppStart, customProperties);
                            break;
                        case 2:
                            SolarEngineManager.getInstance().setPresetEventProperties(PresetEventType.AppEnd, customProperties);
                            break;
                        case 3:
                            SolarEngineManager.getInstance().setPresetEventProperties(PresetEventType.All, customProperties);
                            break;
                    }
                }
            } catch (Exception e){
                //异常无需处理
            }
        }
        // The reply is success whether or not a preset type matched. Indexes outside 0–3 change
        // nothing.
        if (result!=null)result.success(null);
    }

    /**
     * 设置公共属性
     * @param call
     * @param result
     */
    private void setSuperProperties(MethodCall call, MethodChannel.Result result) {
        if (call == null) {
            return;
        }

        // 从 method call 中提取 Map 参数
        Map<String, Object> map = (Map<String, Object>) call.arguments;
        // Each entry is stored by the runtime type of its value. Dart ints arrive as Integer or
        // Long depending on size, doubles as Double, bools as Boolean, and nested maps and lists
        // as Map and List. For example, {"level":3,"vip":true,"tags":["a"]} calls the int, boolean
        // and JSONArray overloads in turn.
        if (map != null) {
            // The outer catch rethrows anything that escapes the loop as RuntimeException.
            // Failures inside one entry are absorbed by the inner catch, so the other entries are
            // still stored.
            try {
                // 遍历 Map 中的每个键值对
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    // Null entries are skipped. A null value matches no instanceof check, so that
                    // key is skipped as well.
                    if (entry != null) {
                        try {
                            String key = entry.getKey();  // 获取键
                            Object value = entry.getValue();

                            // Null or empty keys are ignored.
                            if (!TextUtils.isEmpty(key)) {

                                // The type checks are separate ifs, but the value types are
                                // mutually exclusive, so at most one setSuperProperties call runs
                                // per entry.
                                if (value instanceof Integer) {
                                    int intValue = (int) value;
                                    SolarEngineManager.getInstance().setSuperProperties(this.applicationContext, key, intValue);
                                }

                                // Dart integers too large for 32 bits arrive as Long and are
                                // stored with the long overload.
                                if (value instanceof Long) {
                                    long longValue = (long) value;
                                    SolarEngineManager.getInstance().setSuperProperties(this.applicationContext, key, longValue);
                                }

                                // The Flutter codec does not produce Float, so this branch only
                                // applies to a direct caller passing a Float.
                                if (value instanceof Float) {
                                    float floatValue = (float) value;
                                    SolarEngineManager.getInstance().setSuperProperties(this.applicationContext, key, floatValue);
                                }

                                if (value instanceof Double) {
                                    double doubleValue = (double) value;
                                    SolarEngineManager.getInstance().setSuperProperties(this.applicationContext, key, doubleValue);
                                }

                                if (value instanceof Boolean) {
                                    boolean boolValue = (boolean) value;
                                    SolarEngineManager.getInstance().setSuperProperties(this.applicationContext, key, boolValue);
                                }

                                if (value instanceof String) {
                                    String strValue = (String) value;
                                    SolarEngineManager.getInstance().setSuperProperties(this.applicationContext, key, strValue);
                                }

                                // A nested map is parsed from its JSON text, first as a JSON
                                // object and then as a JSON array if that fails. When both fail,
                                // the key is skipped.
                                if (value instanceof Map) {
                                    Map<Object, Object> objMap = (Map<Object, Object>) value;
                                    if (objMap != null) {
                                        String valueJson = new JSONObject(objMap).toString();
                                        if (valueJson != null) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(valueJson);
                                                SolarEngineManager.getInstance().setSuperProperties(this.applicationContext, key, jsonObject);
                                            } catch (JSONException ex) {
                                                try {
                                                    JSONArray jsonArray = new JSONArray(valueJson);
                                                    SolarEngineManager.getInstance().setSuperProperties(this.applicationContext, key, jsonArray);
                                                } catch (JSONException ex_ar) {
                                                    //expcetion, do nothing
                                                }
                                            }

                                        }
                                    }
                                }

                                // Lists are wrapped with JSONArray(List), which wraps nested maps
                                // and lists recursively.
                                if (value instanceof java.util.List) {
                                    List list = (List) value;
                                    // An empty list is skipped rather than stored as an empty
                                    // array.
                                    if (list != null && list.size() > 0) {
                                        JSONArray jsonArray = new JSONArray(list);
                                        SolarEngineManager.getInstance().setSuperProperties(this.applicationContext, key, jsonArray);
                                    }
                                }
                            }
                        } catch (Exception ex) {
                        }
                    }
                }
            } catch (Exception e) {
                // 捕获并封装任何异常
                throw new RuntimeException(e);
            }
        }
        // Replied after the whole map is processed, including when individual entries were
        // skipped.
        if (result != null) result.success(null);
    }

    /**
     * 删除公共属性
     * @param call
     * @param result
     */
    private void unsetSuperProperty(MethodCall call,MethodChannel.Result result){
        if (call == null){
            return;
        }

        // The property name is a bare String. Null or "" skips the SDK call. The unbraced if
        // guards only the following statement.
        String superName = (String) call.arguments;
        if (!TextUtils.isEmpty(superName))
        SolarEngineManager.getInstance().unsetSuperProperty(this.applicationContext, superName);
        if (result!=null)result.success(null);
    }

    /**
     * 清空公共属性
     * @param call
     * @param result
     */
    private void clearSuperProperties(MethodCall call, MethodChannel.Result result){
        // Clears all super properties through the application context. It needs no arguments.
        SolarEngineManager.getInstance().clearSuperProperties(this.applicationContext);
        if (result!=null)result.success(null);
    }

    /**
     * 设置访客 ID
     * @param call
     * @param result
     */
    private void setVisitorID(MethodCall call, MethodChannel.Result result){
        if (call == null){
            return;
        }

        // The visitor id is a bare String. Null or "" leaves the current id unchanged.
        String visitorID = (String) call.arguments;
        if (!TextUtils.isEmpty(visitorID)){
            SolarEngineManager.getInstance().setVisitorID(visitorID);
        }
        if (result!=null)result.success(null);
    }


    /**
     * 自定义属性的设置、清除和变更
     * @param call
     * @param result
     */
    private void userInit(MethodCall call, MethodChannel.Result result){
        if (call == null){
            return;
        }

        // The whole argument map becomes the property object passed to userInit. A non-map
        // argument throws ClassCastException before the try.
        Map<String, Object> orig = (Map<String, Object>) call.arguments;

        if (orig!=null){
            // Conversion and SDK errors are swallowed, and success is still returned. userUpdate,
            // userAdd and userAppend follow the same pattern.
            try {
                JSONObject properties = new JSONObject(orig);
                SolarEngineManager.getInstance().userInit(properties);
            }catch (Exception e){
                //异常无需处理
            }
        }
        if (result!=null)result.success(null);
    }

    /**
     * 自定义属性的设置、清除和变更
     * @param call
     * @param result
     */
    private void userUpdate(MethodCall call, MethodChannel.Result result){
        if (call == null){
            return;
        }

        // Same conversion as userInit, but the object is passed to userUpdate.
        Map<String, Object> orig = (Map<String, Object>) call.arguments;

        if (orig!=null){
            try {
                JSONObject properties = new JSONObject(orig);
                SolarEngineManager.getInstance().userUpdate(properties);
            }catch (Exception e){
                //异常无需处理
            }
        }
        if (result!=null)result.success(null);
    }

    /**
     * 自定义属性的设置、清除和变更
     * @param call
     * @param result
     */
    private void userAdd(MethodCall call, MethodChannel.Result result){
        if (call == null){
            return;
        }

        // Same conversion as userInit, but the object is passed to userAdd.
        Map<String, Object> orig = (Map<String, Object>) call.arguments;

        if (orig!=null){
            try {
                JSONObject properties = new JSONObject(orig);
                SolarEngineManager.getInstance().userAdd(properties);
            }catch (Exception e){
                //异常无需处理
            }
        }
        if (result!=null)result.success(null);
    }

    /**
     * 自定义属性的设置、清除和变更
     * @param call
     * @param result
     */
    private void userAppend(MethodCall call, MethodChannel.Result result){
        if (call == null){
            return;
        }

        // Same conversion as userInit, but the object is passed to userAppend.
        Map<String, Object> orig = (Map<String, Object>) call.arguments;

        if (orig!=null){
            try {
                JSONObject properties = new JSONObject(orig);
                SolarEngineManager.getInstance().userAppend(properties);
            }catch (Exception e){
                //异常无需处理
            }
        }
        if (result!=null)result.success(null);
    }

    /**
     * 自定义属性的设置、清除和变更
     * @param call
     * @param result
     */
    private void userUnset(MethodCall call, MethodChannel.Result result){
        if (call == null){
            return;
        }

        // Expects a list of property names. A null or empty list skips the SDK call but still
        // replies success.
        List<Object> orig = (List<Object>) call.arguments;

        // The size check keeps an empty array from ever reaching userUnset.
        if (orig!=null && orig.size()!=0){
            try {
                // Every element must be a String. Any other element makes toArray throw
                // ArrayStoreException, the catch swallows it, and no property is unset.
                String[] pNames = orig.toArray(new String[0]);
                if (pNames!=null && pNames.length > 0){
                    SolarEngineManager.getInstance().userUnset(pNames);
                }
            }catch (Exception e){
                //异常无需处理
            }
        }
        if (result!=null)result.success(null);
    }

    /**
     * 自定义属性的设置、清除和变更
     * @param call
     * @param result
     */
    private void userDelete(MethodCall call, MethodChannel.Result result){
        if (call == null){
            return;
        }

        // The argument must be a non-null integer. Unboxing null throws NullPointerException
        // before the switch.
        int type = (int) call.arguments;
        // 0 deletes by account id and 1 deletes by visitor id. Any other value deletes nothing but
        // still replies success.
        switch (type){
            case 0:
                SolarEngineManager.getInstance().userDelete(SEUserDeleteType.DELETE_BY_ACCOUNTID);
                break;
            case 1:
                SolarEngineManager.getInstance().userDelete(SEUserDeleteType.DELETE_BY_VISITORID);
                break;
        }
        if (result!=null)result.success(null);
    }

    /**
     * 处理 deeplink 链接
     * @param call
     * @param result
     */
    private void handleDeepLinkUrl(MethodCall call, MethodChannel.Result result){
        if (call == null){
            return;
        }

        // The URL is a bare String. Uri.parse does not validate it, so malformed text is passed to
        // the SDK as parsed.
        String url = (String) call.arguments;
        if (!TextUtils.isEmpty(url)){
            // Null or "" skips the SDK call. Otherwise the parsed Uri goes to appDeeplinkOpenURI.
            SolarEngineManager.getInstance().appDeeplinkOpenURI(Uri.parse(url));
        }

        if (result!=null)result.success(null);
    }

    private void getUAAttributionData(MethodCall call, MethodChannel.Result result){
        // Reads the stored UA attribution from the SDK. It takes no arguments.
        JSONObject uaAttrData = SolarEngineManager.getInstance().getUAAttributionData();
        if (result != null) {
            // Replies null when the SDK has no UA data, where getAttribution would reply "".
            result.success(uaAttrData != null ? uaAttrData.toString() : null);
        }
    }

    private void getREAttributionData(MethodCall call, MethodChannel.Result result){
        // Same as getUAAttributionData, but for the RE attribution data.
        JSONObject reAttrData = SolarEngineManager.getInstance().getREAttributionData();
        if (result != null) {
            result.success(reAttrData != null ? reAttrData.toString() : null);
        }
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {

        // The binding and context are stored before the handler is registered, so every handler
        // and listener finds them set.
        this.flutterPluginBinding = flutterPluginBinding;
        // The application context, not an Activity, is what the SDK receives in initialize,
        // preInit and the super-property calls.
        applicationContext = flutterPluginBinding.getApplicationContext();
        // The channel name must match the one the Dart side uses, or calls never arrive.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "com.solar.engine.sdk/api");
        // From this point incoming calls are routed to onMethodCall.
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {

        // The context and channel are cleared. Posted attribution runnables check channel for null
        // and drop their messages once it is gone.
        applicationContext = null;
        // Removing the handler first stops new calls from reaching this instance before the
        // reference is dropped.
        if (channel!=null)channel.setMethodCallHandler(null);
        channel = null;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // Dispatches on the exact method name sent from Dart. Each handler is responsible for
        // replying through result, and some, such as the deeplink callbacks and
        // initializeWithCallBack, reply later.
        String method = call.method;
        // Method names are case-sensitive. Each case passes both call and result on unchanged.
        switch (method) {
            case "initialize": {
                initialize(call,result);
                break;
            }
            case "setOaid": {
                setOaid(call,result);
                break;
            }
            case "preInitialize": {
                preInitialize(call,result);
                break;
            }
            case "trackTimerEvent": {
                trackTimerEvent(call,result);
                break;
            }
            case "createTimerEvent": {
                createTimerEvent(call,result);
                break;
            }
            case "eventStart": {
                eventStart(call,result);
                break;
            }
            case "initializeWithCallBack":{
                initializeWithCallBack(call,result);
                break;
            }
            case "eventFinish":{
                eventFinish(call,result);
                break;
            }
            case "getAttribution":{
                getAttribution(call,result);
                break;
            }
            case "reportEventImmediately":{
                reportEventImmediately(call,result);
                break;
            }
            case "getDistinctId":{
                getDistinctId(call,result);
                break;
            }
            case "getAccountID":{
                getAccountID(call,result);
                break;
            }
            case "getVisitorID":{
                getVisitorID(call,result);
                break;
            }
            case "login":{
                login(call,result);
                break;
            }
            case "logout":{
                logout(call,result);
                break;
            }
            case "getPresetProperties":{
                getPresetProperties(call,result);
                break;
            }
            case "deeplinkParseURLWithCallBack":{
                deeplinkParseURLWithCallBack(call,result);
                break;
            }
            case "setGDPRArea":{
                setGDPRArea(call,result);
                break;
            }
            case "setChannel":{
                setChannel(call,result);
                break;
            }
            case "trackAppAttr":{
                trackAppAttr(call,result);
                break;
            }
            case "trackAppImpress":{
                trackAppImpress(call,result);
                break;
            }
            case "trackAdClick":{
                trackAdClick(call,result);
                break;
            }
            case "trackAppRegister":{
                trackAppRegister(call,result);
                break;
            }
            case "trackAppLogin":{
                trackAppLogin(call,result);
                break;
            }
            case "trackAppReEngagementData":{
                trackAppReEngagementData(call,result);
                break;
            }
            case "trackAppPurchase":{
                trackAppPurchase(call,result);
                break;
            }
            case "trackAppOrder":{
                trackAppOrder(call,result);
                break;
            }
            case "trackFirstEvent":{
                trackFirstEvent(call,result);
                break;
            }
            case "trackCustomEvent":{
                trackCustomEvent(call,result);
                break;
            }
            case "trackCustomEventWithPreEventData":{
                trackCustomEventWithPreEventData(call,result);
                break;
            }
            case "setPresetEventProperties":{
                setPresetEventProperties(call,result);
                break;
            }
            case "setSuperProperties":{
                setSuperProperties(call,result);
                break;
            }
            case "unsetSuperProperty":{
                unsetSuperProperty(call,result);
                break;
            }
            case "clearSuperProperties":{
                clearSuperProperties(call,result);
                break;
            }
            case "setVisitorID":{
                setVisitorID(call,result);
                break;
            }
            case "delayDeeplinkParseURLWithCallBack":{
                delayDeeplinkParseURLWithCallBack(call,result);
                break;
            }
            case "userInit":{
                userInit(call,result);
                break;
            }
            case "userUpdate":{
                userUpdate(call,result);
                break;
            }
            case "userAdd":{
                userAdd(call,result);
                break;
            }
            case "userAppend":{
                userAppend(call,result);
                break;
            }
            case "userUnset":{
                userUnset(call,result);
                break;
            }
            case "userDelete":{
                userDelete(call,result);
                break;
            }
            case "handleDeepLinkUrl":{
                handleDeepLinkUrl(call,result);
                break;
            }

            case "getUAAttributionData": {
                getUAAttributionData(call, result);
                break;
            }
            case "getREAttributionData": {
                getREAttributionData(call, result);
                break;
            }
            default:
                // Unknown names are logged. notImplemented() makes the Dart call fail with a
                // MissingPluginException instead of waiting forever.
                Log.e(TAG, "Not implemented method: " + call.method);
                result.notImplemented();
                break;
        }
    }
}
