// Stand-in for video_player's QueuingEventSink delegate slot: the event sink Dart is listening with, or null.
package events;

public class EventSinkHolder {
    public Object sink;
}
