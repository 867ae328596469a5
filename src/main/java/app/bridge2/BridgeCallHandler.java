package app.bridge2;

import io.flutter.plugin.common.MessageCodec;

/**
 * The codec of a webview registrar's channels. Messages pass as Java objects, so it only keeps the
 * registrar whose instances the messages name.
 */
public final class BridgeCallHandler implements MessageCodec<Object> {
    public final PurchaseBridge registrar;

    public BridgeCallHandler(PurchaseBridge registrar) {
        this.registrar = registrar;
    }
}
