// Stand-in for a short-named Choreographer vsync callback: the choreographer it registers with (a) and the last frame time.
package C0;

import android.view.Choreographer;

public class D_2 implements Choreographer.VsyncCallback {
    public final Choreographer a;
    public long lastFrameTimeNanos;

    public D_2(Choreographer choreographer) {
        this.a = choreographer;
    }

    @Override
    public void onVsync(Choreographer.FrameData data) {
        lastFrameTimeNanos = data.getFrameTimeNanos();
    }
}
