// Stand-in for EmojiCompat's MetadataRepoLoaderCallback (short name): onLoaded (x) and onFailed (w); app.callbacks.LoadCallback is the callback.
package l6;

public abstract class a_2 {
    /** onLoaded */
    public abstract void x(a2.h_2 metadataRepo);

    /** onFailed */
    public abstract void w(Throwable throwable);
}
