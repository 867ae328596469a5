// Stand-in for media3's AudioBecomingNoisyReceiver (short name): its listener (a), its manager (c), and the noisy broadcasts it received.
package a0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

public class a_2 extends BroadcastReceiver {
    public final c_2 a;
    public final b_2 c;
    public int noisyBroadcasts;

    public a_2(c_2 listener, b_2 manager) {
        this.a = listener;
        this.c = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            noisyBroadcasts++;
        }
    }
}
