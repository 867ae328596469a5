// Stand-in for EmojiCompat's MetadataRepoLoaderCallback: keeps what it was told.
package app.callbacks;

public class LoadCallback {
    public Object loaded;
    public Throwable failure;

    public void onLoaded(Object metadataRepo) {
        this.loaded = metadataRepo;
    }

    public void onFailed(Throwable throwable) {
        this.failure = throwable;
    }
}
