// Stand-in for the SolarEngine SDK's preferences store, kept in the initialized context's SharedPreferences.
package com.reyun.solar.engine.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.reyun.solar.engine.core.SolarEngine;

public final class SharedPreferenceManager {
    private static final SharedPreferenceManager INSTANCE = new SharedPreferenceManager();

    public static SharedPreferenceManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        Context context = SolarEngine.getInstance().getContext();
        return context == null ? null : context.getSharedPreferences("solar_engine", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        SharedPreferences preferences = preferences();
        return preferences == null ? defaultValue : preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }
    }
}
