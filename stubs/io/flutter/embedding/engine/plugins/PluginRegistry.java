// Stand-in for the Flutter engine's plugin registry: attaches plugins to the engine and, when ActivityAware, to the activity.
package io.flutter.embedding.engine.plugins;

import android.app.Activity;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PluginRegistry {
    private final FlutterPlugin.FlutterPluginBinding binding;
    private final Map<Class<?>, Object> plugins = new LinkedHashMap<>();
    private ActivityPluginBinding activityBinding;

    public PluginRegistry(FlutterPlugin.FlutterPluginBinding binding) {
        this.binding = binding;
    }

    public void add(FlutterPlugin plugin) {
        if (register(plugin)) {
            plugin.onAttachedToEngine(binding);
            // Only ActivityAware is attached; Flutter's registry also attaches ServiceAware,
            // BroadcastReceiverAware and ContentProviderAware plugins.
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
        if (activityBinding != null && plugin instanceof ActivityAware) {
            ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
        }
    }

    public Object get(Class<?> pluginClass) {
        return plugins.get(pluginClass);
    }

    public void attachToActivity(Activity activity) {
        detachFromActivity();
        activityBinding = new FlutterEngineActivityPluginBinding(activity);
        for (Object plugin : new ArrayList<>(plugins.values())) {
            attachIfAware(plugin);
        }
    }

    /**
     * Always a full detach: unlike Flutter's engine, the ActivityAware config-change callbacks are
     * never called.
     */
    public void detachFromActivity() {
        if (activityBinding == null) {
            return;
        }
        activityBinding = null;
        for (Object plugin : new ArrayList<>(plugins.values())) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
    }

    public void removeAll() {
        detachFromActivity();
        List<Object> all = new ArrayList<>(plugins.values());
        plugins.clear();
        for (Object plugin : all) {
            ((FlutterPlugin) plugin).onDetachedFromEngine(binding);
        }
    }

    /** The binding handed to ActivityAware plugins: holds the attached activity. */
    private static final class FlutterEngineActivityPluginBinding implements ActivityPluginBinding {
        /**
         * Only the activity; Flutter's binding also gives the lifecycle and result listeners.
         */
        private final Activity activity;

        FlutterEngineActivityPluginBinding(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Activity getActivity() {
            return activity;
        }
    }
}
