// Stand-in for audioplayers' AudioContextAndroid: usage, content type and whether to keep the device awake.
package audio;

import android.media.AudioAttributes;

public final class AudioSettings {
    public final int usageType;
    public final int contentType;
    public final boolean stayAwake;

    public AudioSettings(int usageType, int contentType, boolean stayAwake) {
        this.usageType = usageType;
        this.contentType = contentType;
        this.stayAwake = stayAwake;
    }

    public AudioAttributes toAttributes() {
        return new AudioAttributes.Builder().setUsage(usageType).setContentType(contentType).build();
    }
}
