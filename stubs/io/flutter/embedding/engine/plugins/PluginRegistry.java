// Stand-in for the Flutter engine's plugin registry: attaches plugins of both kinds to the engine and the activity.
package io.flutter.embedding.engine.plugins;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PluginRegistry {
    private final FlutterPlugin.FlutterPluginBinding binding;
    private final Map<Class<?>, Object> plugins = new LinkedHashMap<>();
    private m.g1_2 activityBinding;

    public PluginRegistry(FlutterPlugin.FlutterPluginBinding binding) {
        this.binding = binding;
    }

    public void add(FlutterPlugin plugin) {
        if (register(plugin)) {
            plugin.onAttachedToEngine(binding);
            attachIfAware(plugin);
        }
    }

    public void add(l5.b_2 plugin) {
        if (register(plugin)) {
            plugin.onAttachedToEngine(binding);
            attachIfAware(plugin);
        }
    }

    /** A plugin class is added once; a second add is ignored. */
    private boolean register(Object plugin) {
        if (plugins.containsKey(plugin.getClass())) {
            return false;
        }
        plugins.put(plugin.getClass(), plugin);
        return true;
    }

    private void attachIfAware(Object plugin) {
        if (activityBinding != null && plugin instanceof m5.a_2) {
            ((m5.a_2) plugin).onAttachedToActivity(activityBinding);
        }
    }

    public Object get(Class<?> pluginClass) {
        return plugins.get(pluginClass);
    }

    public void attachToActivity(Activity activity) {
        detachFromActivity();
        activityBinding = new m.g1_2(activity);
        for (Object plugin : new ArrayList<>(plugins.values())) {
            attachIfAware(plugin);
        }
    }

    public void detachFromActivity() {
        if (activityBinding == null) {
            return;
        }
        activityBinding = null;
        for (Object plugin : new ArrayList<>(plugins.values())) {
            if (plugin instanceof m5.a_2) {
                ((m5.a_2) plugin).onDetachedFromActivity();
            }
        }
    }

    public void removeAll() {
        detachFromActivity();
        List<Object> all = new ArrayList<>(plugins.values());
        plugins.clear();
        for (Object plugin : all) {
            if (plugin instanceof FlutterPlugin) {
                ((FlutterPlugin) plugin).onDetachedFromEngine(binding);
            } else {
                ((l5.b_2) plugin).onDetachedFromEngine(binding);
            }
        }
    }
}
