// Stand-in for androidx core's ContentInfoCompat.Compat: the parts of a rich-content payload.
package content;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoAccess {
    ClipData getClip();

    int getFlags();

    int getSource();

    ContentInfo getContentInfo();
}
