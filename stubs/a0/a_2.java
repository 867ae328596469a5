// Stand-in for media3's AudioBecomingNoisyReceiver (short name): its listener (a) and manager (c); a noisy broadcast posts its task (DispatchRunnable 12) on the main looper.
package a0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import app.bridge2.DispatchRunnable;

public class a_2 extends BroadcastReceiver {
    public final c_2 a;
    public final b_2 c;

    public a_2(c_2 listener, b_2 manager) {
        this.a = listener;
        this.c = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(12, this));
        }
    }
}
