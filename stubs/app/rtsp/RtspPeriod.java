// Stand-in for media3 RTSP's RtspMediaPeriod: tracks are set up once every load info has its transport.
package app.rtsp;

import java.util.ArrayList;
import java.util.List;

public class RtspPeriod {
    public final RtspClientImpl client;
    public final List<RtspLoadInfo> loadInfos = new ArrayList<>();
    public boolean rtpOverTcp;

    public RtspPeriod(RtspClientImpl client) {
        this.client = client;
    }

    public void maybeSetupTracks() {
        for (RtspLoadInfo info : loadInfos) {
            if (info.transport == null) {
                return;
            }
        }
        client.setupSelectedTracks();
    }
}
