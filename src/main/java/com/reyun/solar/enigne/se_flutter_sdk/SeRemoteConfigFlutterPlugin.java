/*
 * Bridges a Flutter method channel to RemoteConfigManager. initRemoteConfig must run first: it
 * creates the channel and registers this object as the handler that onMethodCall uses to route
 * each call by name. Async fetches reply to the Dart call at once with null, then deliver values
 * later by calling back into Dart on the same channel from the main thread. Fast fetches reply
 * with the value directly. The setters turn the call arguments into org.json objects and forward
 * them to the manager.
 */
package com.reyun.solar.enigne.se_flutter_sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.reyun.solar.engine.remoteconfig.OnRemoteConfigReceivedData;
import com.reyun.solar.engine.remoteconfig.OnRemoteConfigReceivedGenericsData;
import com.reyun.solar.engine.remoteconfig.RemoteConfigManager;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeRemoteConfigFlutterPlugin implements MethodChannel.MethodCallHandler {

    private static final String TAG = "SELog_Flutter" + "." + SeRemoteConfigFlutterPlugin.class.getSimpleName();

    private FlutterPluginBinding flutterPluginBinding;
    /**
     * Stays null until initRemoteConfig succeeds. The async callbacks check it so that results
     * arriving without a channel are dropped.
     */
    private MethodChannel channel;
    private Context applicationContext;

    /**
     * The Dart side must handle these method names, because async results are delivered through
     * them as a map with a single "result" string.
     */
    private static final String ON_REMOTE_CONFIG_RECEIVED_DATANAME = "se-on-remote-config-received-data";
    private static final String ON_REMOTE_CONFIG_RECEIVED_ALL_DATANAME = "se-on-remote-config-received-all-data";

    /**
     * A null binding leaves the channel unset, so no calls reach this handler. The channel name
     * must match the one used on the Dart side.
     */
    public void initRemoteConfig(FlutterPluginBinding flutterPluginBinding) {

        if (flutterPluginBinding == null) {
            return;
        }

        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "com.solar.engine.remote.config.sdk/api");
        applicationContext = flutterPluginBinding.getApplicationContext();
        channel.setMethodCallHandler(this);
    }


    @SuppressLint("LongLogTag")
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {

        // Unknown method names are logged and answered with notImplemented, so the Dart side gets
        // a MissingPluginException-style reply.
        switch (call.method) {
            case "asyncFetchRemoteConfig": //请求远程配置
                asyncFetchRemoteConfig(call, result);
                break;
            case "asyncFetchRemoteConfigAll": //实时拉取全部远程配置
                asyncFetchRemoteConfigAll(call, result);
                break;
            case "fastFetchRemoteConfig": //快速拉取远程配置
                fastFetchRemoteConfig(call, result);
                break;
            case "fastFetchRemoteConfigAll": //快速拉取全部远程配置
                fastFetchRemoteConfigAll(call, result);
                break;
            case "setRemoteDefaultConfig": //设置远程默认配置
                setRemoteDefaultConfig(call, result);
                break;
            case "setRemoteConfigEventProperties": //设置用于实验的事件属性
                setRemoteConfigEventProperties(call, result);
                break;
            case "setRemoteConfigUserProperties": //设置用于实验的用户属性
                setRemoteConfigUserProperties(call, result);
                break;
            default:
                Log.e(TAG, "Not implemented method: " + call.method);
                result.notImplemented();
        }
    }

    /* 请求远程配置 */
    private void asyncFetchRemoteConfig(MethodCall call, MethodChannel.Result result) {

        if (call == null) {
            return;
        }

        // The argument must be a String; any other type throws ClassCastException here.
        String name = (String) call.arguments;
        if (!TextUtils.isEmpty(name)) {
            // The callback may arrive on a background thread. Flutter channels must be used on the
            // platform thread, so delivery is posted to the main looper.
            RemoteConfigManager.getInstance().asyncFetchRemoteConfig(name, new OnRemoteConfigReceivedData() {
                @Override
                public void onResult(Object data) {
                    try {
                        // String.valueOf turns null into the text "null" and numbers or booleans
                        // into their text, so Dart always receives a string.
                        String valueStr = String.valueOf(data);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (channel != null) {
                                    final HashMap<String, String> resultMap = new HashMap<String, String>();
                                    resultMap.put("result", valueStr);
                                    channel.invokeMethod(ON_REMOTE_CONFIG_RECEIVED_DATANAME, resultMap, null);
                                }
                            }
                        });
                    } catch (Exception e) {
                        Log.e(TAG, "ignored Exception:" + e.getMessage());
                    }
                }
            });
        }

        // The Dart call completes here with null before the value arrives, and it does so even
        // when the name is empty.
        if (result != null) {
            result.success(null);
        }
    }

    /* 实时拉取全部远程配置 */
    private void asyncFetchRemoteConfigAll(MethodCall call, MethodChannel.Result result) {

        if (call == null) {
            return;
        }

        // If the manager reports a null object, it is sent as "{}" so Dart always gets parseable
        // JSON.
        RemoteConfigManager.getInstance().asyncFetchRemoteConfig(new OnRemoteConfigReceivedGenericsData<JSONObject>() {
            @Override
            public void onResult(final JSONObject jsonObject) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (channel != null) {
                            final Map<String, String> resultMap = new HashMap<String, String>();
                            if(null == jsonObject) {
                                resultMap.put("result", (new JSONObject()).toString());
                            }else{
                                resultMap.put("result", jsonObject.toString());
                            }
                            channel.invokeMethod(ON_REMOTE_CONFIG_RECEIVED_ALL_DATANAME, resultMap, null);
                        }
                    }
                });
            }
        });
        if (result != null) {
            result.success(null);
        }
    }

    /* 快速拉取远程配置 */
    private void fastFetchRemoteConfig(MethodCall call, MethodChannel.Result result) {

        if (call == null) {
            return;
        }

        String name = (String) call.arguments;
        if (!TextUtils.isEmpty(name)) {
            if (result != null) {
                // The fetch runs synchronously on the calling thread, and null data is returned as
                // the text "null". If the conversion throws, the reply falls back to null.
                Object data = RemoteConfigManager.getInstance().fastFetchRemoteConfig(name);
                try {
                    String valueStr = String.valueOf(data);
                    result.success(valueStr);
                } catch (Exception e) {
                    result.success(null);
                }
            }
        } else if (result != null) {
            // A null or empty name is acknowledged as the async fetch does.
            result.success(null);
        }
    }

    /* 快速拉取全部远程配置 */
    private void fastFetchRemoteConfigAll(MethodCall call, MethodChannel.Result result) {

        if (call == null) {
            return;
        }

        // The call is answered with the JSON text of all configs, or "{}" when the manager returns
        // null.
        JSONObject jsonObject = RemoteConfigManager.getInstance().fastFetchRemoteConfig();
        if (result != null) {
            if(null == jsonObject) {
                result.success((new JSONObject()).toString());
            }else{
                result.success(jsonObject.toString());
            }
        }
    }

    /*  设置远程默认配置     */
    private void setRemoteDefaultConfig(MethodCall call, MethodChannel.Result result) {

        if (call == null) {
            return;
        }

        // The arguments are expected as JSON array text. A parse or cast failure is thrown, and
        // the channel answers it as an error.
        String array = (String) call.arguments;
        try {
            JSONArray defaultConfigs = new JSONArray(array);
            RemoteConfigManager.getInstance().setRemoteDefaultConfig(defaultConfigs);
        } catch (Exception e) {
            // Because the exception is rethrown, the success reply below is skipped when parsing
            // fails.
            throw new RuntimeException(e);
        }

        if (result != null) {
            result.success(null);
        }
    }

    /* 设置用于实验的事件属性*/
    private void setRemoteConfigEventProperties(MethodCall call, MethodChannel.Result result) {

        if (call == null) {
            return;
        }

        // Dart sends the properties as a map. Going through JSON text and parsing it again
        // produces a JSONObject for the manager. A null map skips the setter but still answers
        // success.
        Map<String, Object> argMap = (Map<String, Object>) call.arguments;
        if (argMap != null) {
            String jsonstring = new JSONObject(argMap).toString();
            if (jsonstring != null) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonstring);
                    RemoteConfigManager.getInstance().setRemoteConfigEventProperties(jsonObject);
                } catch (JSONException e) {
                    // A parse failure is rethrown unchecked, and the success reply is not sent.
                    throw new RuntimeException(e);
                }
            }
        }
        if (result != null) {
            result.success(null);
        }
    }

    /* 设置用于实验的用户属性 */
    private void setRemoteConfigUserProperties(MethodCall call, MethodChannel.Result result) {
        if (call == null) {
            return;
        }

        // Follows the same path as the event properties, but the result goes to the user
        // properties setter.
        Map<String, Object> argMap = (Map<String, Object>) call.arguments;
        if (argMap != null) {
            String jsonstring = new JSONObject(argMap).toString();
            if (jsonstring != null) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonstring);
                    RemoteConfigManager.getInstance().setRemoteConfigUserProperties(jsonObject);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        if (result != null) {
            result.success(null);
        }
    }

}
