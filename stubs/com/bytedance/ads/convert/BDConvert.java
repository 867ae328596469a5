// Stand-in for the ByteDance ad-convert SDK: keeps its config and the events it would send; nothing reaches the network.
package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;
import com.bytedance.ads.convert.config.BDConvertConfig;
import java.util.ArrayList;
import java.util.List;

/**
 * init throws on a null context or config and stores both. It runs the config's resume callback
 * only when an activity is given, and records "launch" only when auto-send is on.
 */
public final class BDConvert {
    public static final BDConvert INSTANCE = new BDConvert();
    public Context context;
    public BDConvertConfig config;
    public boolean initialized;
    public final List<String> events = new ArrayList<>();

    private BDConvert() {
    }

    public synchronized void init(Context context, BDConvertConfig config, Activity activity) {
        if (context == null || config == null) {
            throw new IllegalArgumentException("context and config are required");
        }
        this.context = context;
        this.config = config;
        this.initialized = true;
        if (config.lifecycleCallback != null && activity != null) {
            config.lifecycleCallback.onActivityResumed(activity);
        }
        if (config.autoSendLaunchEvent) {
            events.add("launch");
        }
    }
}
