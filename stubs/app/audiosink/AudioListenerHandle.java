// Stand-in for media3's AudioSink listener as the track-release task sees it: counts the releases it is told of.
package app.audiosink;

public class AudioListenerHandle {
    public int releasedCount;

    public synchronized void onAudioTrackReleased() {
        releasedCount++;
    }
}
