// Stand-in for appcompat's TooltipCompatHandler: long click or hover shows the anchor's tooltip, one at a time.
package tooltip;

import android.view.MotionEvent;
import android.view.View;

public final class TooltipPopupHelper implements View.OnLongClickListener, View.OnHoverListener {
    public static TooltipPopupHelper pendingHelper;
    public static TooltipPopupHelper activeHelper;
    public final View anchor;
    public final CharSequence tooltipText;

    public TooltipPopupHelper(View anchor, CharSequence tooltipText) {
        this.anchor = anchor;
        this.tooltipText = tooltipText;
        anchor.setOnLongClickListener(this);
        anchor.setOnHoverListener(this);
    }

    public static void setPendingHelper(TooltipPopupHelper helper) {
        // This only stores the helper, while appcompat also schedules a delayed show for it.
        pendingHelper = helper;
    }

    /**
     * No tooltip window is drawn here, unlike appcompat.
     */
    public void show() {
        if (activeHelper != null && activeHelper != this) {
            activeHelper.hide();
        }
        activeHelper = this;
    }

    public void hide() {
        if (activeHelper == this) {
            activeHelper = null;
        }
        if (pendingHelper == this) {
            setPendingHelper(null);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        show();
        return true;
    }

    @Override
    public boolean onHover(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
            setPendingHelper(this);
        } else if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
            hide();
        }
        return false;
    }
}
