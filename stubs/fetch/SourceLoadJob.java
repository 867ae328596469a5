// Stand-in for Glide's SourceGenerator: its active load, the decode job callback and data waiting for the disk cache.
package fetch;

import model.LoadRequest;

public class SourceLoadJob {
    public final Helper helper;
    public final Callback callback;
    public Object originalKey;
    public LoadRequest activeLoad;
    public Object pendingData;

    public SourceLoadJob(Helper helper, Callback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    /** Glide's DecodeHelper as seen here. */
    public static class Helper {
        public final CachePolicy cachePolicy;

        public Helper(CachePolicy cachePolicy) {
            this.cachePolicy = cachePolicy;
        }
    }

    /** Glide's DataFetcherGenerator.FetcherReadyCallback. */
    public interface Callback {
        void onFetchReady(Object sourceKey, Object data, LoadRequest.Fetcher fetcher, Object dataSource, Object attemptedKey);

        void onFetchFailed(Object attemptedKey, Exception e, LoadRequest.Fetcher fetcher, Object dataSource);

        void reschedule(int reason);
    }
}
