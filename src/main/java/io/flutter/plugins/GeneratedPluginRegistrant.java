package io.flutter.plugins;

import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the app's plugins with the engine. Each is added on its own, so one that fails to
 * attach is logged and the others are still registered.
 */
public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    public static void registerWith(FlutterEngine flutterEngine) {
        try {
            flutterEngine.getPlugins().add(new com.reyun.solar.enigne.se_flutter_sdk.SeFlutterSdkPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin se_flutter_sdk, com.reyun.solar.enigne.se_flutter_sdk.SeFlutterSdkPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new app.auth.ui.MiddlePlatformSdkPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin middle_platform_sdk, app.auth.ui.MiddlePlatformSdkPlugin", e);
        }
    }
}
