// Stand-in for media3's Timeline: the uids of its periods in order.
package app.playback;

import java.util.ArrayList;
import java.util.List;

public class MediaTimeline {
    public final List<Object> periodUids = new ArrayList<>();

    public MediaTimeline(List<?> periodUids) {
        this.periodUids.addAll(periodUids);
    }
}
