/*
 * Returns the plugin's activity field at the moment it is invoked. Both kinds give the same value,
 * which is null while no activity is attached.
 */
package app.auth.ui;

import kotlin.jvm.functions.Function0;

public final class PluginValueSupplier implements Function0<Object> {
    public final int kind;
    public final MiddlePlatformSdkPlugin plugin;

    public PluginValueSupplier(MiddlePlatformSdkPlugin plugin, int kind) {
        this.kind = kind;
        this.plugin = plugin;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return this.plugin.activity;
            }
            default: {
                return this.plugin.activity;
            }
        }
    }
}
