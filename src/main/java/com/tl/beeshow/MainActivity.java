package com.tl.beeshow;

import app.convert.ConvertSdkInitializer;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

/**
 * The launcher activity. The FlutterActivity it extends creates the engine and registers the
 * plugins; this activity adds the channel on which Dart waits for the ad-convert SDK's start.
 */
public class MainActivity extends FlutterActivity {

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        new MethodChannel(flutterEngine.getDartExecutor(), "middle_platform_sdk/bd_convert").setMethodCallHandler((call, result) -> {
            if ("init".equals(call.method)) {
                ConvertSdkInitializer.request(this, result);
            } else {
                result.notImplemented();
            }
        });
    }
}
