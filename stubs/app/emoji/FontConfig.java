// Stand-in for EmojiCompat's FontRequestEmojiCompatConfig: its metadata loader.
package app.emoji;

public class FontConfig {
    public final FontMetadataLoader loader;

    public FontConfig(FontMetadataLoader loader) {
        this.loader = loader;
    }
}
