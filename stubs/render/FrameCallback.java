// Stand-in for media3's MediaCodecAdapter.OnFrameRenderedListener.
package render;

import codec.PlayerControl;

public interface FrameCallback {
    void onFrameRendered(PlayerControl codec, long presentationTimeUs, long nanoTime);
}
