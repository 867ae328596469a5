// Stand-in for media3 RTSP's RtspClient: its message channel and the track setup it was asked for.
package app.rtsp;

public class RtspClientImpl {
    public final MessageChannel messageChannel = new MessageChannel();
    public boolean setupRequested;

    public void setupSelectedTracks() {
        setupRequested = true;
    }
}
