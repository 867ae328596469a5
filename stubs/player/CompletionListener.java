// Stand-in for audioplayers' MediaPlayer.OnCompletionListener that reports to its WrappedPlayer.
package player;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlayerCore core;

    public CompletionListener(PlayerCore core) {
        this.core = core;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        core.onCompletion();
    }
}
