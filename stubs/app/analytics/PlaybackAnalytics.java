// Stand-in for media3's DefaultAnalyticsCollector: its player and period queue tracker.
package app.analytics;

import app.playback.PlayerApi;
import app.tracking.PeriodQueueTracker;

public class PlaybackAnalytics {
    public final PeriodQueueTracker queueTracker = new PeriodQueueTracker();
    public PlayerApi player;

    public PlaybackAnalytics(PlayerApi player) {
        this.player = player;
    }
}
