// Stand-in for media3 RTSP's interleaved binary data listener.
package app.rtsp;

public interface InterleavedListener {
    void onInterleavedBinaryDataReceived(byte[] data);
}
