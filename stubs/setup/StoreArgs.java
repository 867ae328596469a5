// Stand-in for a library's session arguments: the record store and the options a session is opened with.
package setup;

public final class StoreArgs {
    public final Object store;
    public final Object options;

    public StoreArgs(Object store, Object options) {
        this.store = store;
        this.options = options;
    }
}
