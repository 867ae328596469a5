// Stand-in for the Flutter embedding's MethodChannel.Result under its short name.
package p5;

public interface o_2 {
    /** success */
    void a(Object result);

    /** notImplemented */
    void b();

    /** error */
    void c(String errorCode, String errorMessage, Object errorDetails);
}
