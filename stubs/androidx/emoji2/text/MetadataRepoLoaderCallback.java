// Stand-in for EmojiCompat's MetadataRepoLoaderCallback: onLoaded and onFailed; app.callbacks.LoadCallback is the callback.
package androidx.emoji2.text;

import app.channel.MessageChannelOrMetadataRepo;

public abstract class MetadataRepoLoaderCallback {
    public abstract void onLoaded(MessageChannelOrMetadataRepo metadataRepo);

    public abstract void onFailed(Throwable throwable);
}
