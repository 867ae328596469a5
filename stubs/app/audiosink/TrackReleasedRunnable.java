// Stand-in for a merged Runnable of the bundled SDKs; kind 18 tells media3's audio sink listener of a released track.
package app.audiosink;

public final class TrackReleasedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TrackReleasedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((AudioListenerHandle) target).onAudioTrackReleased();
    }
}
