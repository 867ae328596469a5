// Stand-in for EmojiCompat's MetadataRepoLoaderCallback: keeps what it was told.
package app.callbacks;

public class LoadCallback extends l6.a_2 {
    public Object loaded;
    public Throwable failure;

    public void onLoaded(Object metadataRepo) {
        this.loaded = metadataRepo;
    }

    public void onFailed(Throwable throwable) {
        this.failure = throwable;
    }

    @Override
    public void x(a2.h_2 metadataRepo) {
        onLoaded(metadataRepo);
    }

    @Override
    public void w(Throwable throwable) {
        onFailed(throwable);
    }
}
