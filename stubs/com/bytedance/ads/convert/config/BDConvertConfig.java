// Stand-in for the ByteDance ad-convert SDK's init config.
package com.bytedance.ads.convert.config;

import app.callbacks.LifecycleCallback;

/**
 * Each setter only stores its argument. The init shown reads only autoSendLaunchEvent and
 * lifecycleCallback.
 */
public class BDConvertConfig {
    public boolean autoSendLaunchEvent;
    public boolean playSessionEnable;
    public boolean enableLog;
    public LifecycleCallback lifecycleCallback;

    public void setAutoSendLaunchEvent(boolean autoSendLaunchEvent) {
        this.autoSendLaunchEvent = autoSendLaunchEvent;
    }

    public void setPlaySessionEnable(boolean playSessionEnable) {
        this.playSessionEnable = playSessionEnable;
    }

    public void setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
    }

    public void setLifecycleCallback(LifecycleCallback lifecycleCallback) {
        this.lifecycleCallback = lifecycleCallback;
    }
}
