// Stand-in for a library class the built app merged from two: the Flutter embedding's BasicMessageChannel (messenger, name, codec) and EmojiCompat's MetadataRepo (typeface, metadata).
package app.channel;

import android.graphics.Typeface;
import androidx.emoji2.text.flatbuffer.MetadataList;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

public final class MessageChannelOrMetadataRepo {
    public final BinaryMessenger messenger;
    public final String name;
    public final MessageCodec codec;
    public final Typeface typeface;
    public final MetadataList metadataList;

    public MessageChannelOrMetadataRepo(Object messenger, String name, MessageCodec codec, Object taskQueue, int kind) {
        this.messenger = (BinaryMessenger) messenger;
        this.name = name;
        this.codec = codec;
        this.typeface = null;
        this.metadataList = null;
    }

    public MessageChannelOrMetadataRepo(Typeface typeface, MetadataList metadataList) {
        this.messenger = null;
        this.name = null;
        this.codec = null;
        this.typeface = typeface;
        this.metadataList = metadataList;
    }

    /** The message goes to the Dart handler of this channel; the reply comes back to callback. */
    public void send(Object message, BinaryMessenger.BinaryReply callback) {
        messenger.send(name, message, callback);
    }
}
