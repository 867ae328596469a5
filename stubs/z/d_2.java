// Stand-in for androidx.core's TypefaceCompat (short name): a typeface from a font the provider answered.
package z;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class d_2 {
    public static final d_2 a = new d_2();

    /** createFromFontInfo: the first font's file made into a typeface, or null when it cannot be read. */
    public Typeface h(Context context, D.i[] fonts, int style) {
        if (fonts.length == 0) {
            return null;
        }
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(fonts[0].a, "r")) {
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
