// Stand-in for audioplayers' MediaPlayer.OnBufferingUpdateListener that reports to its WrappedPlayer.
package player;

import android.media.MediaPlayer;

public final class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public final PlayerCore core;

    public BufferingListener(PlayerCore core) {
        this.core = core;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        core.onBuffering(percent);
    }
}
