// Stand-in for the Flutter embedding's EventChannel: only its EventSink, the sink Dart listens with.
package io.flutter.plugin.common;

public class EventChannel {

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);
    }
}
