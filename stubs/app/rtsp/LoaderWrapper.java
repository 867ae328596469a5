// Stand-in for media3 RTSP's RtspLoaderWrapper: the loader and its load info.
package app.rtsp;

public class LoaderWrapper {
    public final Object loadInfo;

    public LoaderWrapper(Object loadInfo) {
        this.loadInfo = loadInfo;
    }
}
