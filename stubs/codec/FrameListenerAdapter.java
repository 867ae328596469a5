// Stand-in for media3's frame-rendered listener bridge (framework codec callback to the adapter's listener); kind as the built app numbers it.
package codec;

import android.media.MediaCodec;

import render.FrameCallback;

public final class FrameListenerAdapter implements MediaCodec.OnFrameRenderedListener {
    public final PlayerControl adapter;
    public final FrameCallback listener;
    public final int kind;

    public FrameListenerAdapter(PlayerControl adapter, FrameCallback listener, int kind) {
        this.adapter = adapter;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        listener.onFrameRendered(adapter, presentationTimeUs, nanoTime);
    }
}
