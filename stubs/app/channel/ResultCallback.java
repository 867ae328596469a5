// Stand-in for the Flutter embedding's MethodChannel.Result under a descriptive name.
package app.channel;

public interface ResultCallback {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);
}
