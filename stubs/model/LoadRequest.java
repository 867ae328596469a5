// Stand-in for Glide's ModelLoader.LoadData: the source key and the fetcher of one load.
package model;

public class LoadRequest {
    public final Object sourceKey;
    public final Fetcher fetcher;

    public LoadRequest(Object sourceKey, Fetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }

    /** Glide's DataFetcher as seen here. */
    public interface Fetcher {
        Object getDataSource();
    }
}
