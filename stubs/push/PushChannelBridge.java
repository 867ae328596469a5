// Stand-in for JPush's Flutter plugin: forwards push events to Dart over its method channel.
package push;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public class PushChannelBridge {
    public MethodChannel channel;

    public void dispatchEvent(String method, Map arguments) {
        channel.invokeMethod(method, arguments, null);
    }
}
