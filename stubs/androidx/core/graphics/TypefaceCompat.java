// Stand-in for androidx.core's TypefaceCompat and its implementation (sTypefaceCompatImpl): a typeface from a font the provider answered.
package androidx.core.graphics;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;
import androidx.core.provider.FontInfo;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class TypefaceCompat {
    public static final TypefaceCompat sTypefaceCompatImpl = new TypefaceCompat();

    /** createFromFontInfo: the first font's file made into a typeface, or null when it cannot be read. */
    public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        if (fonts.length == 0) {
            return null;
        }
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(fonts[0].mUri, "r")) {
            if (descriptor == null) {
                return null;
            }
            File copy = File.createTempFile(".font", null, context.getCacheDir());
            try (FileInputStream in = new FileInputStream(descriptor.getFileDescriptor()); FileOutputStream out = new FileOutputStream(copy)) {
                in.getChannel().transferTo(0, in.getChannel().size(), out.getChannel());
            }
            try {
                return Typeface.createFromFile(copy);
            } finally {
                copy.delete();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
