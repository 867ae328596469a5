package app.bridge2;

/**
 * The webview plugin's WebViewClient proxy API: the registrar its callbacks go through, and the
 * clients it creates for Dart.
 */
public final class WebViewClientProxy {
    public final PurchaseBridge bridge;

    public WebViewClientProxy(PurchaseBridge bridge) {
        this.bridge = bridge;
    }

    public WebViewClientWrapper pigeonDefaultConstructor() {
        return new WebViewClientWrapper(this);
    }
}
