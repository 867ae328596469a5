// Stand-in for Guava's Ascii.toLowerCase as media3 uses it for MIME types.
package app.media;

import java.util.Locale;

public final class Strings {
    public static String normalize(String text) {
        return text == null ? null : text.toLowerCase(Locale.ROOT);
    }
}
