// Stand-in for EmojiCompat's flatbuffer MetadataList (short name): the root table of the emoji metadata buffer.
package p6;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class a_2 {
    public final ByteBuffer bb;
    public final int bbPos;

    public a_2(int bbPos, ByteBuffer bb) {
        this.bbPos = bbPos;
        this.bb = bb;
    }

    /** getRootAsMetadataList: the root offset is the first little-endian int. */
    public static a_2 o(ByteBuffer buffer) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        return new a_2(buffer.getInt(buffer.position()) + buffer.position(), buffer);
    }
}
