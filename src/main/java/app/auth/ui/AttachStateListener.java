/*
 * Calls AuthUiLayoutHelper.disableClipping on a view each time it is attached to a window; on
 * detach it only checks that the argument is non-null.
 */
package app.auth.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AttachStateListener implements android.view.View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View attachedView) {
        Intrinsics.checkNotNullParameter(attachedView, "attachedView");
        AuthUiLayoutHelper.disableClipping(attachedView);
    }

    @Override
    public final void onViewDetachedFromWindow(View detachedView) {
        Intrinsics.checkNotNullParameter(detachedView, "detachedView");
    }
}
