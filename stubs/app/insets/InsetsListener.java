// Stand-in for androidx core's OnApplyWindowInsetsListener.
package app.insets;

import android.view.View;

public interface InsetsListener {
    InsetsSnapshot onApplyInsets(View target, InsetsSnapshot insets);
}
