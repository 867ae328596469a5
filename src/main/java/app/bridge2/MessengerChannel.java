package app.bridge2;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * The instance-manager channel of the webview plugin: the messenger its messages go over.
 */
public final class MessengerChannel {
    public final BinaryMessenger messenger;

    public MessengerChannel(BinaryMessenger messenger) {
        this.messenger = messenger;
    }
}
