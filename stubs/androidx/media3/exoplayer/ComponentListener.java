// Stand-in for media3 ExoPlayerImpl's ComponentListener: the player it updates.
package androidx.media3.exoplayer;

import app.player.PlayerImpl;

public class ComponentListener {
    public final PlayerImpl player;

    public ComponentListener(PlayerImpl player) {
        this.player = player;
    }
}
