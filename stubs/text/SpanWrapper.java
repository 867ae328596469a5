// Stand-in for emoji2's TypefaceEmojiSpan: the span set over one emoji.
package text;

public final class SpanWrapper {
    public final SpanConfig config;

    public SpanWrapper(SpanConfig config) {
        this.config = config;
    }
}
