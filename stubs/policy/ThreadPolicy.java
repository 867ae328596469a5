// Stand-in for emoji2's EmojiCompat.SpanFactory (the default one; spans are made from the rasterizer).
package policy;

public class ThreadPolicy {
}
