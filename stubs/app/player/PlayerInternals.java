// Stand-in for media3's ExoPlayerImplInternal: the analytics collector its queue updates go to.
package app.player;

import app.analytics.PlaybackAnalytics;

public class PlayerInternals {
    public final PlaybackAnalytics analyticsCollector;

    public PlayerInternals(PlaybackAnalytics analyticsCollector) {
        this.analyticsCollector = analyticsCollector;
    }
}
