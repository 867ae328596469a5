// Stand-in for the Flutter embedding's MethodChannel.MethodCallHandler under its short name.
package p5;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public interface n_2 extends MethodChannel.MethodCallHandler {
    void onMethodCall(m_2 call, o_2 result);

    /** The messenger always carries an m_2, and the result it hands over is an o5.h_2. */
    @Override
    default void onMethodCall(MethodCall call, MethodChannel.Result result) {
        onMethodCall((m_2) call, (o_2) result);
    }
}
