// Stand-in for Guava's Ascii under its short name: ASCII-only case conversion.
package B2;

public final class e_2 {
    private e_2() {
    }

    /** toUpperCase: only a-z change. */
    public static String n(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        for (int index = 0; index < text.length(); index++) {
            char ch = text.charAt(index);
            builder.append(ch >= 'a' && ch <= 'z' ? (char) (ch - 32) : ch);
        }
        return builder.toString();
    }
}
