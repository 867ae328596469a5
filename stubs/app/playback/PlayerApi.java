// Stand-in for media3's Player as the analytics queue tracker reads it.
package app.playback;

public interface PlayerApi {
    MediaTimeline getCurrentTimeline();

    /** The uid of the period now playing, or null when nothing plays. */
    Object getCurrentPeriodUid();
}
