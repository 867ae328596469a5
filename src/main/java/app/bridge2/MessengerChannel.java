package app.bridge2;

import app.messaging.Messenger;

/**
 * The instance-manager channel of the webview plugin: the messenger its messages go over.
 */
public final class MessengerChannel {
    public final Messenger messenger;

    public MessengerChannel(Messenger messenger) {
        this.messenger = messenger;
    }
}
