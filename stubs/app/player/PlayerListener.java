// Stand-in for media3's Player.Listener (playback state and repeat mode).
package app.player;

public interface PlayerListener {
    void onStateChanged(int state);

    void onModeChanged(int mode);
}
