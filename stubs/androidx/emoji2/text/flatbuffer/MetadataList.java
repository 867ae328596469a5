// Stand-in for EmojiCompat's flatbuffer MetadataList: the root table of the emoji metadata buffer.
package androidx.emoji2.text.flatbuffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class MetadataList {
    public final ByteBuffer bb;
    public final int bbPos;

    public MetadataList(int bbPos, ByteBuffer bb) {
        this.bbPos = bbPos;
        this.bb = bb;
    }

    /** The root offset is the first little-endian int. */
    public static MetadataList getRootAsMetadataList(ByteBuffer buffer) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        return new MetadataList(buffer.getInt(buffer.position()) + buffer.position(), buffer);
    }
}
