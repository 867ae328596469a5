// Stand-in for media3's CryptoInfo: the framework crypto info a secure input buffer is queued with.
package crypto;

import android.media.MediaCodec;

public final class CryptoData {
    public final MediaCodec.CryptoInfo frameworkInfo = new MediaCodec.CryptoInfo();
}
