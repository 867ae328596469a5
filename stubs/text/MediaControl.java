// Stand-in for emoji2's EmojiProcessor callback: one call per emoji found in the text.
package text;

public interface MediaControl extends source.ResultSource {
    /** handleEmoji: true to go on with the text. */
    boolean setSpan2(CharSequence text, int start, int end, SpanConfig spanUtils);
}
