// Stand-in for the Flutter embedding's MethodChannel under its short name.
package p5;

public final class p extends io.flutter.plugin.common.MethodChannel {

    public p(f_2 messenger, String name) {
        super(messenger, name);
    }

    /** setMethodCallHandler */
    public void b(n_2 handler) {
        setMethodCallHandler(handler == null ? null : (call, result) -> handler.onMethodCall((m_2) call, (o_2) result));
    }
}
