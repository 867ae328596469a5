package app.bridge2;

/**
 * The webview plugin's instance manager as its callbacks read it: whether a native instance is
 * still known to the Dart side.
 */
public interface InstanceManager {
    boolean containsInstance(Object instance);
}
