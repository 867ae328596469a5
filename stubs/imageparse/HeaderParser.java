// Stand-in for Glide's ImageHeaderParser interface.
package imageparse;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import pool.BufferPool;

public interface HeaderParser {
    ImageHeaderParser$ImageType readType(InputStream is) throws IOException;

    ImageHeaderParser$ImageType readTypeFromBuffer(ByteBuffer buffer) throws IOException;

    /** The EXIF orientation, or -1 when there is none. */
    int readOrientation(InputStream is, BufferPool arrayPool) throws IOException;
}
