// Stand-in for the webview plugin's pigeon codec and its lazy holder; messages pass as Java objects, so the codec encodes nothing.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.MessageCodec;

public final class AndroidWebkitLibraryPigeonCodec implements MessageCodec<Object> {
    /** The codec (Lazy.getValue). */
    public MessageCodec<Object> getValue() {
        return this;
    }
}
