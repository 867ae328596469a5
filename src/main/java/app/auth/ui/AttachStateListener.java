package app.auth.ui;

import android.view.View;

public final class AttachStateListener implements android.view.View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View attachedView) {
        S5.h_2.e(attachedView, "attachedView");
        // Clipping is disabled again on every attach, and detach restores nothing.
        AuthUiLayoutHelper.disableClipping(attachedView);
    }

    @Override
    public final void onViewDetachedFromWindow(View detachedView) {
        S5.h_2.e(detachedView, "detachedView");
    }
}
