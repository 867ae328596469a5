// Stand-in for media3 ExoPlayerImpl's component listener (short name): the player it updates (a).
package a0;

import app.player.PlayerImpl;

public class c_2 {
    public final PlayerImpl a;

    public c_2(PlayerImpl player) {
        this.a = player;
    }
}
