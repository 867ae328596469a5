// Stand-in for EmojiCompat's background-loader callback: hands the result on, then shuts the loader's executor down.
package app.emoji;

import app.callbacks.LoadCallback;
import app.channel.MessageChannelOrMetadataRepo;
import java.util.concurrent.ThreadPoolExecutor;

public class LoaderCallbackWrapper extends LoadCallback {
    public final LoadCallback callback;
    public final ThreadPoolExecutor executor;

    public LoaderCallbackWrapper(LoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(MessageChannelOrMetadataRepo metadataRepo) {
        try {
            callback.onLoaded(metadataRepo);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
