// Stand-in for the SolarEngine SDK's device info reader (Android id, user agent).
package com.reyun.solar.engine.core;

import android.content.Context;
import android.provider.Settings;
import android.webkit.WebSettings;

import com.reyun.solar.engine.utils.SharedPreferenceManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceInfoManager {
    private volatile String userAgent;

    public String getAndroidID(Context context) {
        if (!SolarEngine.getInstance().getConfig().androidIDEnabled) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public String getUserAgent() {
        return userAgent != null ? userAgent : System.getProperty("http.agent", "");
    }

    /** The SDK's posted task that reads the WebView user agent, keeps and stores it under key, and marks it done. */
    public static void readUserAgent(DeviceInfoManager manager, Context context, String key, AtomicBoolean done) {
        String agent;
        try {
            agent = WebSettings.getDefaultUserAgent(context);
        } catch (RuntimeException e) {
            agent = System.getProperty("http.agent", "");
        }
        manager.userAgent = agent;
        SharedPreferenceManager.getInstance().putString(key, agent);
        done.set(true);
    }
}
