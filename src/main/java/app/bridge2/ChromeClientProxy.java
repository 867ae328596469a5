package app.bridge2;

/**
 * The webview plugin's WebChromeClient proxy API: the registrar its callbacks go through.
 */
public final class ChromeClientProxy {
    public final PurchaseBridge registrar;

    public ChromeClientProxy(PurchaseBridge registrar) {
        this.registrar = registrar;
    }
}
