// Stand-in for the Flutter embedding's MethodChannel.MethodCallHandler under its short name.
package p5;

public interface n_2 {
    void onMethodCall(m_2 call, o_2 result);
}
