// Stand-in for media3 AudioBecomingNoisyManager's AudioBecomingNoisyReceiver: its listener and manager; a noisy broadcast posts its task (DispatchRunnable 12) on the main looper.
package androidx.media3.exoplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import app.bridge2.DispatchRunnable;

public class AudioBecomingNoisyReceiver extends BroadcastReceiver {
    public final ComponentListener listener;
    public final AudioBecomingNoisyManager manager;

    public AudioBecomingNoisyReceiver(ComponentListener listener, AudioBecomingNoisyManager manager) {
        this.listener = listener;
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(12, this));
        }
    }
}
