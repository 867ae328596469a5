// Stand-in for audioplayers' WrappedPlayer: the player state its platform player reports into.
package player;

import android.content.Context;

import audio.AudioSettings;

public class PlayerCore {
    public final Host host;
    public AudioSettings audioSettings;
    public float rate = 1.0f;
    public boolean prepared;
    public boolean completed;
    public int bufferedPercent;
    public String lastError;
    public int seekCompletions;

    public PlayerCore(Host host, AudioSettings audioSettings) {
        this.host = host;
        this.audioSettings = audioSettings;
    }

    public void onPrepared() {
        prepared = true;
        completed = false;
    }

    public void onCompletion() {
        completed = true;
    }

    public void onSeekComplete() {
        seekCompletions++;
    }

    public void onBuffering(int percent) {
        bufferedPercent = percent;
    }

    /** Records the error; false: not handled here, so the platform player goes on to completion. */
    public boolean onError(int what, int extra) {
        prepared = false;
        lastError = "MediaPlayer error with what:" + what + " extra:" + extra;
        return false;
    }

    /** audioplayers' plugin as the player sees it: the app context it was attached with. */
    public static class Host {
        public Context context;
    }
}
