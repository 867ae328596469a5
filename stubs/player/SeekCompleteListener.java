// Stand-in for audioplayers' MediaPlayer.OnSeekCompleteListener that reports to its WrappedPlayer.
package player;

import android.media.MediaPlayer;

public final class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    public final PlayerCore core;

    public SeekCompleteListener(PlayerCore core) {
        this.core = core;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        core.onSeekComplete();
    }
}
