// Stand-in for androidx.core's FontsContractCompat.FontInfo: the font file uri and its result code.
package androidx.core.provider;

import android.net.Uri;

public final class FontInfo {
    public final Uri mUri;
    public final int mResultCode;

    public FontInfo(Uri uri, int resultCode) {
        this.mUri = uri;
        this.mResultCode = resultCode;
    }
}
