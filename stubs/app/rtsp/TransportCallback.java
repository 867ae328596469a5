// Stand-in for media3 RTSP's RtpDataChannel transport callback: which loader it reports for.
package app.rtsp;

public class TransportCallback {
    public final LoaderWrapper loaderWrapper;

    public TransportCallback(LoaderWrapper loaderWrapper) {
        this.loaderWrapper = loaderWrapper;
    }
}
