/*
 * Flutter plugin that opens six method channels under the middle_platform_sdk prefix and routes
 * each to a MiddlePlatformMethodHandler, told apart by an index from 0 to 5. onAttachedToEngine
 * stores the application context and builds the two handler objects, PurchaseBridge for
 * google_play and AuthUiLayoutHelper for phone_one_click. Each gets a PluginValueSupplier that
 * reads the current activity when called. The activity field follows the ActivityAware callbacks
 * and is null whenever no activity is attached. onDetachedFromEngine unhooks every channel and
 * resets each field to null.
 */
package app.auth.ui;

import android.app.Activity;
import android.content.Context;

import app.bridge2.PurchaseBridge;

import kotlin.jvm.internal.Intrinsics;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public final class MiddlePlatformSdkPlugin implements FlutterPlugin, ActivityAware {
    /**
     * Application context from the engine binding, not an Activity; it is set before either
     * handler object is built.
     */
    public Context context;
    /**
     * Replaced on attach and reattach and set to null by both detach callbacks; the handlers read
     * it only through PluginValueSupplier, so they always see its current value, null included.
     */
    public Activity activity;
    public MethodChannel deviceIdentityChannel;
    public MethodChannel googlePlayChannel;
    public MethodChannel phoneOneClickChannel;
    public MethodChannel wechatAuthChannel;
    public MethodChannel wechatAppPayChannel;
    public MethodChannel alipayAppPayChannel;
    /**
     * Exists only between engine attach and engine detach; null outside that span.
     */
    public PurchaseBridge googlePlayHandler;
    public AuthUiLayoutHelper phoneOneClickHandler;

    @Override
    public final void onAttachedToActivity(ActivityPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.activity = binding.getActivity();
    }

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Context appContext = binding.getApplicationContext();
        // Throws NullPointerException if the binding returned no context, so context is non-null
        // from here on.
        Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
        this.context = appContext;
        BinaryMessenger messenger = binding.getBinaryMessenger();
        MethodChannel deviceChannel = new MethodChannel(messenger, "middle_platform_sdk/device_identity");
        // Each channel gets its own handler instance; the index tells the shared handler class
        // which channel it serves.
        deviceChannel.setMethodCallHandler(new MiddlePlatformMethodHandler(this, 0));
        this.deviceIdentityChannel = deviceChannel;

        MethodChannel googlePlayChannel = new MethodChannel(messenger, "middle_platform_sdk/google_play");
        Context context = this.context;
        // context was assigned just above, so this guard does not trigger here; a null context
        // would throw UninitializedPropertyAccessException.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // Supplier kind 0 reads plugin.activity at call time, so the bridge sees activity changes
        // without being rebuilt.
        this.googlePlayHandler = new PurchaseBridge(context, new PluginValueSupplier(this, 0));
        googlePlayChannel.setMethodCallHandler(new MiddlePlatformMethodHandler(this, 1));
        this.googlePlayChannel = googlePlayChannel;

        MethodChannel phoneOneClickChannel = new MethodChannel(messenger, "middle_platform_sdk/phone_one_click");
        Context phoneContext = this.context;
        if (phoneContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // Built the same way as the purchase bridge, with supplier kind 1, which also returns the
        // current activity.
        this.phoneOneClickHandler = new AuthUiLayoutHelper(phoneContext, new PluginValueSupplier(this, 1));
        phoneOneClickChannel.setMethodCallHandler(new MiddlePlatformMethodHandler(this, 2));
        this.phoneOneClickChannel = phoneOneClickChannel;

        // The WeChat and Alipay channels keep no handler object in this class; their routing is
        // carried by handler indices 3 to 5.
        MethodChannel wechatAuthChannel = new MethodChannel(messenger, "middle_platform_sdk/wechat_auth");
        wechatAuthChannel.setMethodCallHandler(new MiddlePlatformMethodHandler(this, 3));
        this.wechatAuthChannel = wechatAuthChannel;

        MethodChannel wechatAppPayChannel = new MethodChannel(messenger, "middle_platform_sdk/wechat_app_pay");
        wechatAppPayChannel.setMethodCallHandler(new MiddlePlatformMethodHandler(this, 4));
        this.wechatAppPayChannel = wechatAppPayChannel;

        MethodChannel alipayAppPayChannel = new MethodChannel(messenger, "middle_platform_sdk/alipay_app_pay");
        alipayAppPayChannel.setMethodCallHandler(new MiddlePlatformMethodHandler(this, 5));
        this.alipayAppPayChannel = alipayAppPayChannel;
    }

    @Override
    public final void onDetachedFromActivity() {
        this.activity = null;
    }

    @Override
    public final void onDetachedFromActivityForConfigChanges() {
        // A config-change detach clears activity as well; onReattachedToActivityForConfigChanges
        // sets it again from the new binding.
        this.activity = null;
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        MethodChannel deviceChannel = this.deviceIdentityChannel;
        if (deviceChannel != null) {
            // Removing the handler stops calls from reaching this plugin; the null checks let
            // detach run even if attach did not finish.
            deviceChannel.setMethodCallHandler(null);
        }
        MethodChannel googlePlayChannel = this.googlePlayChannel;
        if (googlePlayChannel != null) {
            googlePlayChannel.setMethodCallHandler(null);
        }
        MethodChannel phoneOneClickChannel = this.phoneOneClickChannel;
        if (phoneOneClickChannel != null) {
            phoneOneClickChannel.setMethodCallHandler(null);
        }
        MethodChannel wechatAuthChannel = this.wechatAuthChannel;
        if (wechatAuthChannel != null) {
            wechatAuthChannel.setMethodCallHandler(null);
        }
        MethodChannel wechatAppPayChannel = this.wechatAppPayChannel;
        if (wechatAppPayChannel != null) {
            wechatAppPayChannel.setMethodCallHandler(null);
        }
        MethodChannel alipayAppPayChannel = this.alipayAppPayChannel;
        if (alipayAppPayChannel != null) {
            alipayAppPayChannel.setMethodCallHandler(null);
        }
        // The channels are unhooked first, so no new call can reach the bridge while its listener
        // is handled here.
        PurchaseBridge purchaseBridge = this.googlePlayHandler;
        if (purchaseBridge != null) {
            Y2.a_2 connection = (Y2.a_2) purchaseBridge.listener;
            if (connection.y()) {
                connection.a();
            }
        }
        // Dropping every reference releases the context and handlers and lets a later
        // onAttachedToEngine rebuild everything from scratch.
        this.deviceIdentityChannel = null;
        this.googlePlayChannel = null;
        this.phoneOneClickChannel = null;
        this.wechatAuthChannel = null;
        this.wechatAppPayChannel = null;
        this.alipayAppPayChannel = null;
        this.googlePlayHandler = null;
        this.phoneOneClickHandler = null;
    }

    @Override
    public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.activity = binding.getActivity();
    }
}
