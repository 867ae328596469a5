package app.holder;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content info of an inserted rich-content item on releases without the platform type: the
 * content URI, its description and the optional link URI.
 */
public final class UriInfoHolder {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int kind;

    public UriInfoHolder(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.kind = kind;
    }
}
