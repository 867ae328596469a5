// Stand-in for media3 DefaultAnalyticsCollector's MediaPeriodQueueTracker.
package app.tracking;

import com.google.common.collect.ImmutableList;
import app.mediasource.MediaPeriodKey;
import app.playback.MediaTimeline;
import app.playback.PlayerApi;
import app.playback.TimelinePeriod;
import java.util.HashMap;
import java.util.Map;

public class PeriodQueueTracker {
    public final Object period = new TimelinePeriod();
    public Object mediaPeriodQueue = ImmutableList.of();
    public Object playingMediaPeriod;
    public Object readingMediaPeriod;
    public Object currentPlayerMediaPeriod;
    public final Map<MediaPeriodKey, MediaTimeline> mediaPeriodTimelines = new HashMap<>();

    /** The queued period whose uid the player is playing; with an empty queue, the playing period if it matches; else null. */
    public static MediaPeriodKey findCurrentPlayerMediaPeriod(PlayerApi player, ImmutableList queue, MediaPeriodKey playingPeriod, TimelinePeriod period) {
        Object uid = player.getCurrentPeriodUid();
        period.uid = uid;
        // Matches on period uid alone, unlike media3, which also compares the ad group and ad
        // index.
        for (Object item : queue) {
            MediaPeriodKey key = (MediaPeriodKey) item;
            if (key.periodUid != null && key.periodUid.equals(uid)) {
                return key;
            }
        }
        if (queue.isEmpty() && playingPeriod != null && playingPeriod.periodUid != null && playingPeriod.periodUid.equals(uid)) {
            return playingPeriod;
        }
        return null;
    }

    /** Keeps the timeline for every tracked period that the timeline holds. */
    public void updateTimelines(MediaTimeline timeline) {
        mediaPeriodTimelines.clear();
        for (Object item : (ImmutableList) mediaPeriodQueue) {
            addTimeline((MediaPeriodKey) item, timeline);
        }
        addTimeline((MediaPeriodKey) playingMediaPeriod, timeline);
        addTimeline((MediaPeriodKey) readingMediaPeriod, timeline);
        addTimeline((MediaPeriodKey) currentPlayerMediaPeriod, timeline);
    }

    /**
     * A period missing from the new timeline is dropped here, unlike media3, which keeps that
     * period's previous timeline.
     */
    private void addTimeline(MediaPeriodKey key, MediaTimeline timeline) {
        if (key != null && timeline.periodUids.contains(key.periodUid)) {
            mediaPeriodTimelines.put(key, timeline);
        }
    }
}
