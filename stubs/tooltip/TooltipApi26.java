// Stand-in for appcompat's TooltipCompat API 26 helper.
package tooltip;

import android.view.View;

public final class TooltipApi26 {
    public static void setTooltipText(View view, CharSequence tooltipText) {
        view.setTooltipText(tooltipText);
    }
}
