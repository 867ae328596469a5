// Stand-in for the Flutter embedding's MethodCall under its short name; the messenger always carries this one.
package p5;

public final class m_2 extends io.flutter.plugin.common.MethodCall {
    /** method */
    public final String a;

    public m_2(String method, Object arguments) {
        super(method, arguments);
        this.a = method;
    }

    /** argument(key) */
    public <T> T a(String key) {
        return argument(key);
    }
}
