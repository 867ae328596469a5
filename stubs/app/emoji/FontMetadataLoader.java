// Stand-in for EmojiCompat's FontRequestMetadataLoader: on its executor, reports the emoji font provider it was built for.
package app.emoji;

import android.content.pm.ProviderInfo;
import app.callbacks.LoadCallback;
import java.util.concurrent.Executor;

public class FontMetadataLoader {
    public final Object lock = new Object();
    public Executor executor;
    public final ProviderInfo provider;

    public FontMetadataLoader(ProviderInfo provider) {
        this.provider = provider;
    }

    public void load(LoadCallback callback) {
        Executor runOn;
        synchronized (lock) {
            runOn = executor;
        }
        Runnable task = () -> callback.onLoaded(provider);
        if (runOn == null) {
            task.run();
        } else {
            runOn.execute(task);
        }
    }
}
