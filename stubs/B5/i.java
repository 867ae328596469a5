// Stand-in for the webview plugin's pigeon InstanceManager API (short name): the messenger its messages go over and its codec holder.
package B5;

import io.flutter.plugin.common.BinaryMessenger;

public final class i {
    public static final b_2 b = new b_2();
    public final BinaryMessenger a;

    public i(BinaryMessenger messenger) {
        this.a = messenger;
    }
}
