// Stand-in for media3 RTSP's RtpLoadInfo: its period and negotiated transport.
package app.rtsp;

public class RtspLoadInfo {
    public final RtspPeriod mediaPeriod;
    public String transport;

    public RtspLoadInfo(RtspPeriod mediaPeriod) {
        this.mediaPeriod = mediaPeriod;
        mediaPeriod.loadInfos.add(this);
    }
}
