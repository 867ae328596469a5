// Stand-in for appcompat's ToolbarWidgetWrapper: the toolbar an action bar decorates.
package actionbar;

import android.widget.Toolbar;

public final class ToolbarDecor {
    public final Toolbar toolbar;

    public ToolbarDecor(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
