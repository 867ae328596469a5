// Stand-in for EmojiCompat's MetadataRepoLoaderCallback (short name): keeps the loaded repo or the failure.
package l6;

public class a_2 {
    public a2.h_2 loaded;
    public Throwable failure;

    /** onLoaded */
    public void x(a2.h_2 metadataRepo) {
        this.loaded = metadataRepo;
    }

    /** onFailed */
    public void w(Throwable throwable) {
        this.failure = throwable;
    }
}
