// Stand-in for the Flutter embedding's MethodChannel.Result under a descriptive name.
package app.payment;

public interface PaymentResultHandler {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);
}
