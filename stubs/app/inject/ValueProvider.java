// Stand-in for javax.inject.Provider as Google datatransport's generated factories use it.
package app.inject;

public interface ValueProvider {
    Object get();
}
