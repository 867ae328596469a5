// Stand-in for media3's ExoPlayerImpl: its timeline, playing period and play-when-ready state.
package app.player;

import app.playback.MediaTimeline;
import app.playback.PlayerApi;
import java.util.Collections;

public class PlayerImpl implements PlayerApi {
    public MediaTimeline timeline = new MediaTimeline(Collections.emptyList());
    public Object currentPeriodUid;
    public boolean playWhenReady = true;
    public int playWhenReadyChangeReason;

    @Override
    public MediaTimeline getCurrentTimeline() {
        return timeline;
    }

    @Override
    public Object getCurrentPeriodUid() {
        return currentPeriodUid;
    }

    /** Stores the new play-when-ready value and why it changed. */
    public void updatePlayWhenReady(int reason, boolean playWhenReady) {
        this.playWhenReadyChangeReason = reason;
        this.playWhenReady = playWhenReady;
    }
}
