// Stand-in for media3's MediaCodecAdapter: the codec calls a renderer makes.
package codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import crypto.CryptoData;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import render.FrameCallback;

/**
 * Only declares the calls and has no bodies, so nothing here shows how an adapter orders or checks
 * them.
 */
public interface PlayerControl {
    void setFrameRenderedListener(FrameCallback listener, Handler handler);

    void subscribeVendorParameters(ArrayList arrayList);

    void unsubscribeVendorParameters(ArrayList arrayList);

    void flush();

    void setParameters2(Bundle params);

    void queueSecureInputBuffer2(int index, CryptoData cryptoData, long presentationTimeUs, int flags);

    void queueInputBuffer2(int index, long presentationTimeUs, int size, int flags);

    void setVideoScalingMode2(int mode);

    MediaFormat getOutputFormat2();

    ByteBuffer getInputBuffer2(int index);

    void setOutputSurface2(Surface surface);

    void releaseOutputBuffer2(int index);

    void detachOutputSurface2();

    int dequeueOutputBuffer2(MediaCodec.BufferInfo info);

    ByteBuffer getOutputBuffer2(int index);

    void releaseOutputBufferAt(int index, long renderTimestampNs);

    void release();

    int dequeueInputBuffer2();
}
