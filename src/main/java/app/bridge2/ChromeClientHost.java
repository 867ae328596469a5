package app.bridge2;

/**
 * The WebChromeClient the webview plugin hands to a WebView. JS dialog answers from Dart reach
 * their JsResult through a JsResultCallback, and failures are logged through its proxy's registrar.
 */
public class ChromeClientHost extends PopupChromeClient {
    public final ChromeClientProxy proxyApi;

    public ChromeClientHost(ChromeClientProxy proxyApi) {
        this.proxyApi = proxyApi;
    }
}
