// Stand-in for EmojiCompat's FontRequestMetadataLoader under its descriptive name: its lock and executor; androidx.emoji2.text.FontRequestMetadataLoader is the loader.
package app.emoji;

import app.callbacks.LoadCallback;
import java.util.concurrent.Executor;

public abstract class FontMetadataLoader {
    public final Object lock = new Object();
    public Executor executor;

    public abstract void load(LoadCallback callback);
}
