// Stand-in for a library's session over a record store with its options.
package store;

import config.SdkOptions;

public final class StoreSession {
    public final RecordStore store;
    public final SdkOptions options;

    public StoreSession(RecordStore store, SdkOptions options) {
        this.store = store;
        this.options = options;
    }
}
