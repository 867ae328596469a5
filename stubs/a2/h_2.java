// Stand-in for a short-named merged class: a basic message channel (messenger, name, codec) and EmojiCompat's MetadataRepo (typeface, metadata).
package a2;

import android.graphics.Typeface;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

public final class h_2 {
    public final BinaryMessenger messenger;
    public final String name;
    public final MessageCodec codec;
    public final Typeface typeface;
    public final p6.a_2 metadataList;

    public h_2(Object messenger, String name, MessageCodec codec, Object taskQueue, int kind) {
        this.messenger = (BinaryMessenger) messenger;
        this.name = name;
        this.codec = codec;
        this.typeface = null;
        this.metadataList = null;
    }

    public h_2(Typeface typeface, p6.a_2 metadataList) {
        this.messenger = null;
        this.name = null;
        this.codec = null;
        this.typeface = typeface;
        this.metadataList = metadataList;
    }

    /** send: the message goes to the Dart handler of this channel; the reply comes back to callback. */
    public void E(Object message, BinaryMessenger.BinaryReply callback) {
        messenger.send(name, message, callback);
    }
}
