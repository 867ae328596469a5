// Stand-in for media3's DecoderCounters: a renderer's decoder counts, handed to its listeners.
package media;

public final class RendererCounters {
    /** A renderer event listener that is told when the renderer is disabled. */
    public interface Listener {
        void onDisabled(RendererCounters counters);
    }
}
