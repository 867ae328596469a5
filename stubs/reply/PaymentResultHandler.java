// Stand-in for the Flutter embedding's MethodChannel.Result as sqflite completes it (success only).
package reply;

public interface PaymentResultHandler {
    /** success */
    void complete(Object value);
}
