// Stand-in for media3 RTSP's RtspMessageChannel: interleaved listeners by channel.
package app.rtsp;

import java.util.HashMap;
import java.util.Map;

public class MessageChannel {
    public final Map<Integer, InterleavedListener> interleavedListeners = new HashMap<>();
}
