// Stand-in for audioplayers' UrlSource: a URL or file path set on the player.
package sources;

import android.media.MediaPlayer;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class PlayerSource {
    public final String url;

    public PlayerSource(String url) {
        this.url = url;
    }

    public void applyTo(MediaPlayer player) {
        try {
            player.setDataSource(url);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
