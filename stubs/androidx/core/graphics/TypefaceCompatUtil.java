// Stand-in for androidx.core's TypefaceCompatUtil (font-file mmap), with androidx.tracing's trace-label truncation merged into it.
package androidx.core.graphics;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class TypefaceCompatUtil {
    private TypefaceCompatUtil() {
    }

    /** A trace section name, cut to the 127 characters Trace accepts. */
    public static String truncatedTraceSectionLabel(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }

    /** mmap: the font file behind uri mapped read-only, or null when it cannot be opened. */
    public static MappedByteBuffer mmap(Context context, Uri uri) {
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r")) {
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = stream.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
