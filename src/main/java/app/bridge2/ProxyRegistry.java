package app.bridge2;

/**
 * The registry of webview proxy APIs a registrar is built with.
 */
public interface ProxyRegistry {
}
