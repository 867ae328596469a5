// Stand-in for the Flutter embedding's EventChannel.EventSink as video_player uses it.
package messaging;

public interface EventSender {
    void send(Object event);

    void sendError(String errorCode, String errorMessage, Object errorDetails);
}
