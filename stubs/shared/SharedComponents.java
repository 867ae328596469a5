// Stand-in for a small library holder of three parts: a set of entries and two components (datatransport factory, media3 loudness controller).
package shared;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;

import java.util.Set;

public class SharedComponents {
    public final Object entries;
    public final Object primary;
    public final Object secondary;

    public SharedComponents(Object entries, Object primary, Object secondary) {
        this.entries = entries;
        this.primary = primary;
        this.secondary = secondary;
    }

    /** Forgets a registered codec; the loudness controller (secondary) stops tracking it too. */
    public void removeCodec(MediaCodec codec) {
        if (((Set) entries).remove(codec) && secondary != null) {
            ((LoudnessCodecController) secondary).removeMediaCodec(codec);
        }
    }
}
