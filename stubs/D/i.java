// Stand-in for androidx.core's FontsContractCompat.FontInfo (short name): the font file uri and its result code.
package D;

import android.net.Uri;

public final class i {
    public final Uri a;
    public final int f;

    public i(Uri uri, int resultCode) {
        this.a = uri;
        this.f = resultCode;
    }
}
