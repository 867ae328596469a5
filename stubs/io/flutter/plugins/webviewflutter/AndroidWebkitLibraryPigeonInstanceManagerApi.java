// Stand-in for the webview plugin's pigeon InstanceManager API: the messenger its messages go over and its codec holder.
package io.flutter.plugins.webviewflutter;

import io.flutter.plugin.common.BinaryMessenger;

public final class AndroidWebkitLibraryPigeonInstanceManagerApi {
    public static final AndroidWebkitLibraryPigeonCodec codec = new AndroidWebkitLibraryPigeonCodec();
    public final BinaryMessenger binaryMessenger;

    public AndroidWebkitLibraryPigeonInstanceManagerApi(BinaryMessenger messenger) {
        this.binaryMessenger = messenger;
    }
}
