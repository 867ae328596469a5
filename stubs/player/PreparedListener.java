// Stand-in for audioplayers' MediaPlayer.OnPreparedListener that reports to its WrappedPlayer.
package player;

import android.media.MediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final PlayerCore core;

    public PreparedListener(PlayerCore core) {
        this.core = core;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        core.onPrepared();
    }
}
