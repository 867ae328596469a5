// Stand-in for a library's session arguments: the record store and the options a session is opened with.
package setup;

public final class StoreArgs {
    public Object store;
    public Object options;
}
