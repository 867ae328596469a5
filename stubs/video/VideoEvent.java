// Stand-in for video_player's queued event: the event map sent to Dart.
package video;

import java.util.Map;

public class VideoEvent {
    public final Map<String, Object> values;

    public VideoEvent(Map<String, Object> values) {
        this.values = values;
    }
}
