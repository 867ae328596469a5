// Stand-in for the Flutter embedding's EventChannel.EventSink under a short name.
package channel;

public interface EventSink {
    void success(Object event);

    void error(String errorCode, String errorMessage, Object errorDetails);
}
