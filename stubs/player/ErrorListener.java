// Stand-in for audioplayers' MediaPlayer.OnErrorListener that reports to its WrappedPlayer.
package player;

import android.media.MediaPlayer;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final PlayerCore core;

    public ErrorListener(PlayerCore core) {
        this.core = core;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return core.onError(what, extra);
    }
}
