// Stand-in for media3's AudioBecomingNoisyManager: whether its receiver is registered.
package androidx.media3.exoplayer;

public class AudioBecomingNoisyManager {
    public boolean receiverRegistered;
}
