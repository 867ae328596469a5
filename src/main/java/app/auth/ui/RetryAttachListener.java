/*
 * Binds a LayoutListener to a view's window lifetime. On attach it registers the listener on the
 * root view's tree observer, so applyLoginPageLayout runs on every global layout pass, and posts
 * one CallbackRunnable with kind 5 for a first run. On detach it removes the listener if the
 * observer is still alive.
 */
package app.auth.ui;

import app.bridge2.CallbackRunnable;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class RetryAttachListener implements android.view.View.OnAttachStateChangeListener {
    /**
     * Only the listener from the latest attach is kept, so a second attach without a detach
     * between them leaves the earlier listener registered.
     */
    public LayoutListener layoutListener;
    public final AuthUiLayoutHelper host;
    public final Map args;

    public RetryAttachListener(AuthUiLayoutHelper host, Map args) {
        this.host = host;
        this.args = args;
    }

    @Override
    public final void onViewAttachedToWindow(View attachedView) {
        Intrinsics.checkNotNullParameter(attachedView, "attachedView");
        View rootView = attachedView.getRootView();
        if (rootView == null) {
            return;
        }
        AuthUiLayoutHelper host = this.host;
        Map args = this.args;
        LayoutListener listener = new LayoutListener(host, attachedView, args);
        this.layoutListener = listener;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        attachedView.post(new CallbackRunnable(host, attachedView, args, 5));
    }

    @Override
    public final void onViewDetachedFromWindow(View detachedView) {
        Intrinsics.checkNotNullParameter(detachedView, "detachedView");
        View rootView = detachedView.getRootView();
        ViewTreeObserver observer = null;
        if (rootView != null) {
            observer = rootView.getViewTreeObserver();
        }
        LayoutListener listener = this.layoutListener;
        // A dead observer would throw IllegalStateException on removal, so removal is skipped
        // then; the field is still cleared.
        if (observer != null && observer.isAlive() && listener != null) {
            observer.removeOnGlobalLayoutListener(listener);
        }
        this.layoutListener = null;
    }
}
