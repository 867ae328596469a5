// Stand-in for media3's Extractor (only created and named here).
package plugin;

public interface Plugin {
}
