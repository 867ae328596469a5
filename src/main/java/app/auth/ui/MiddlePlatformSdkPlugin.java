package app.auth.ui;

import android.app.Activity;
import android.content.Context;

import app.bridge2.PurchaseBridge;

/**
 * Registers six method channels on engine attach and drops them on engine detach. The activity is
 * tracked separately through attach, detach and config-change reattach.
 */
public final class MiddlePlatformSdkPlugin implements l5.b_2, m5.a_2 {
    public Context context;
    public Activity activity;
    public p5.p deviceIdentityChannel;
    public p5.p googlePlayChannel;
    public p5.p phoneOneClickChannel;
    public p5.p wechatAuthChannel;
    public p5.p wechatAppPayChannel;
    public p5.p alipayAppPayChannel;
    public PurchaseBridge googlePlayHandler;
    public AuthUiLayoutHelper phoneOneClickHandler;

    @Override
    public final void onAttachedToActivity(m5.b_2 binding) {
        S5.h_2.e(binding, "binding");
        // Throws ClassCastException if the binding is not an m.g1_2. The same cast is repeated on
        // reattach.
        this.activity = (Activity) ((m.g1_2) binding).a;
    }

    @Override
    public final void onAttachedToEngine(l5.a_2 binding) {
        S5.h_2.e(binding, "binding");
        Context appContext = binding.a;
        S5.h_2.d(appContext, "getApplicationContext(...)");
        this.context = appContext;
        p5.f_2 messenger = binding.c;
        // Channel names must match the other side of the messenger exactly. Each
        // MiddlePlatformMethodHandler index, from 0 to 5, is tied to one channel here.
        p5.p deviceChannel = new p5.p(messenger, "middle_platform_sdk/device_identity");
        deviceChannel.setMethodCallHandler(new MiddlePlatformMethodHandler(this, 0));
        this.deviceIdentityChannel = deviceChannel;

        p5.p googlePlayChannel = new p5.p(messenger, "middle_platform_sdk/google_play");
        Context context = this.context;
        if (context == null) {
            S5.h_2.h("context");
            throw null;
        }
        // Handlers receive a supplier instead of the activity, because the activity may not be set
        // at engine attach and it changes across config changes.
        this.googlePlayHandler = new PurchaseBridge(context, new PluginValueSupplier(this, 0));
        googlePlayChannel.setMethodCallHandler(new MiddlePlatformMethodHandler(this, 1));
        this.googlePlayChannel = googlePlayChannel;

        p5.p phoneOneClickChannel = new p5.p(messenger, "middle_platform_sdk/phone_one_click");
        Context phoneContext = this.context;
        if (phoneContext == null) {
            S5.h_2.h("context");
            throw null;
        }
        this.phoneOneClickHandler = new AuthUiLayoutHelper(phoneContext, new PluginValueSupplier(this, 1));
        phoneOneClickChannel.setMethodCallHandler(new MiddlePlatformMethodHandler(this, 2));
        this.phoneOneClickChannel = phoneOneClickChannel;

        p5.p wechatAuthChannel = new p5.p(messenger, "middle_platform_sdk/wechat_auth");
        wechatAuthChannel.setMethodCallHandler(new MiddlePlatformMethodHandler(this, 3));
        this.wechatAuthChannel = wechatAuthChannel;

        p5.p wechatAppPayChannel = new p5.p(messenger, "middle_platform_sdk/wechat_app_pay");
        wechatAppPayChannel.setMethodCallHandler(new MiddlePlatformMethodHandler(this, 4));
        this.wechatAppPayChannel = wechatAppPayChannel;

        p5.p alipayAppPayChannel = new p5.p(messenger, "middle_platform_sdk/alipay_app_pay");
        alipayAppPayChannel.setMethodCallHandler(new MiddlePlatformMethodHandler(this, 5));
        this.alipayAppPayChannel = alipayAppPayChannel;
    }

    @Override
    public final void onDetachedFromActivity() {
        // Cleared on both detach paths. onReattachedToActivityForConfigChanges sets it again.
        this.activity = null;
    }

    @Override
    public final void onDetachedFromActivityForConfigChanges() {
        this.activity = null;
    }

    @Override
    public final void onDetachedFromEngine(l5.a_2 binding) {
        S5.h_2.e(binding, "binding");
        p5.p deviceChannel = this.deviceIdentityChannel;
        if (deviceChannel != null) {
            deviceChannel.b(null);
        }
        p5.p googlePlayChannel = this.googlePlayChannel;
        if (googlePlayChannel != null) {
            googlePlayChannel.b(null);
        }
        p5.p phoneOneClickChannel = this.phoneOneClickChannel;
        if (phoneOneClickChannel != null) {
            phoneOneClickChannel.b(null);
        }
        p5.p wechatAuthChannel = this.wechatAuthChannel;
        if (wechatAuthChannel != null) {
            wechatAuthChannel.b(null);
        }
        p5.p wechatAppPayChannel = this.wechatAppPayChannel;
        if (wechatAppPayChannel != null) {
            wechatAppPayChannel.b(null);
        }
        p5.p alipayAppPayChannel = this.alipayAppPayChannel;
        if (alipayAppPayChannel != null) {
            alipayAppPayChannel.b(null);
        }
        PurchaseBridge purchaseBridge = this.googlePlayHandler;
        if (purchaseBridge != null) {
            // The purchase bridge's listener must be a Y2.a_2, or this cast throws.
            Y2.a_2 connection = (Y2.a_2) purchaseBridge.listener;
            if (connection.y()) {
                connection.a();
            }
        }
        // Every reference is dropped, so a later engine attach rebuilds all channels and handlers
        // from scratch.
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
    public final void onReattachedToActivityForConfigChanges(m5.b_2 binding) {
        S5.h_2.e(binding, "binding");
        this.activity = (Activity) ((m.g1_2) binding).a;
    }
}
