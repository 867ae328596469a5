// Stand-in for a library's Choreographer vsync callback: the choreographer it registers with and the last frame time.
package app.graphics;

import android.view.Choreographer;

public class VsyncFrameCallback implements Choreographer.VsyncCallback {
    public final Choreographer choreographer;
    public long lastFrameTimeNanos;

    public VsyncFrameCallback(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public void onVsync(Choreographer.FrameData data) {
        lastFrameTimeNanos = data.getFrameTimeNanos();
    }
}
