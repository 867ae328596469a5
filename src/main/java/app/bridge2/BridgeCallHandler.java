package app.bridge2;

import app.messaging.CallHandler;

/**
 * The codec of a webview registrar's channels. Messages pass as Java objects, so it only keeps the
 * registrar whose instances the messages name.
 */
public final class BridgeCallHandler implements CallHandler {
    public final PurchaseBridge registrar;

    public BridgeCallHandler(PurchaseBridge registrar) {
        this.registrar = registrar;
    }
}
