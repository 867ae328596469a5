// Stand-in for media3's ExtractorsFactory.
package plugin;

public interface PluginSource {
    Plugin[] createPlugins();
}
