// Stand-in for androidx core's InputContentInfoCompat on API 25+: backed by the platform InputContentInfo.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class PlatformUriInfo {
    public final InputContentInfo info;

    public PlatformUriInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }
}
