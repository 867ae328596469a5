// Stand-in for media3 RTSP's RtpDataChannel: its local port and, for RTP over TCP, its interleaved listener.
package app.rtsp;

public class DataChannel {
    private final int localPort;
    private final InterleavedListener interleavedListener;

    public DataChannel(int localPort, InterleavedListener interleavedListener) {
        this.localPort = localPort;
        this.interleavedListener = interleavedListener;
    }

    public int getLocalPort() {
        return localPort;
    }

    public InterleavedListener getInterleavedListener() {
        return interleavedListener;
    }
}
