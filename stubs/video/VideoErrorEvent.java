// Stand-in for video_player's queued error event.
package video;

public class VideoErrorEvent {
    public final String message;

    public VideoErrorEvent(String message) {
        this.message = message;
    }
}
