// Stand-in for appcompat's ToolbarActionBar: its decor toolbar and the window callback menus report to.
package actionbar;

import android.view.Window;

public class ToolbarBar {
    public final ToolbarDecor decor;
    public final Window.Callback windowCallback;

    public ToolbarBar(ToolbarDecor decor, Window.Callback windowCallback) {
        this.decor = decor;
        this.windowCallback = windowCallback;
    }
}
