// Stand-in for emoji2's TypefaceEmojiRasterizer: one emoji's flags (bit 4: drawn by the system font).
package text;

public final class SpanConfig {
    public final int flags;

    public SpanConfig(int flags) {
        this.flags = flags;
    }
}
