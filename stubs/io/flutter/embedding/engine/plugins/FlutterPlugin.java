// Stand-in for the Flutter embedding's FlutterPlugin.
package io.flutter.embedding.engine.plugins;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    /** One binding object serves both plugin kinds: it is also the short-named l5.a_2. */
    class FlutterPluginBinding extends l5.a_2 {
        public FlutterPluginBinding(Context applicationContext, p5.f_2 messenger) {
            super(applicationContext, messenger);
        }

        public Context getApplicationContext() {
            return a;
        }

        public BinaryMessenger getBinaryMessenger() {
            return c;
        }
    }
}
