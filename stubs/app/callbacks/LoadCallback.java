// Stand-in for EmojiCompat's MetadataRepoLoaderCallback: keeps what it was told.
package app.callbacks;

import androidx.emoji2.text.MetadataRepoLoaderCallback;
import app.channel.MessageChannelOrMetadataRepo;

public class LoadCallback extends MetadataRepoLoaderCallback {
    public Object loaded;
    public Throwable failure;

    @Override
    public void onLoaded(MessageChannelOrMetadataRepo metadataRepo) {
        this.loaded = metadataRepo;
    }

    @Override
    public void onFailed(Throwable throwable) {
        this.failure = throwable;
    }
}
