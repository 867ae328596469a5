/*
 * Binds layout work for one view to its window lifetime. On attach it registers a
 * KindedLayoutListener on the root view's tree observer and posts one ArgsCallbackRunnable; on
 * detach it removes that listener. kind 0 pairs layout kind 0 with runnable kind 4, and any other
 * value pairs layout kind 1 with runnable kind 5. The listener lives in layoutListener between the
 * two callbacks, so each attach needs a detach before the next attach, or the earlier listener
 * stays registered.
 */
package app.auth.ui;

import app.bridge2.ArgsCallbackRunnable;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class KindedAttachListener implements android.view.View.OnAttachStateChangeListener {
    /**
     * Set on attach and cleared on detach; it is null while detached or when attach returned
     * early.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public final int kind;
    public final AuthUiLayoutHelper host;
    public final Map args;
    /**
     * Must be a Map when kind is 0 and an ArrayList otherwise, because KindedLayoutListener casts
     * it on every layout pass and a wrong type throws ClassCastException there.
     */
    public final Object payload;

    public KindedAttachListener(AuthUiLayoutHelper host, Map args, Object payload, int kind) {
        this.kind = kind;
        this.host = host;
        this.args = args;
        this.payload = payload;
    }

    @Override
    public final void onViewAttachedToWindow(View attachedView) {
        AuthUiLayoutHelper host;
        Map args;
        switch (this.kind) {
            case 0: {
                Object payload = this.payload;
                Intrinsics.checkNotNullParameter(attachedView, "attachedView");
                View rootView = attachedView.getRootView();
                // With no root view the attach does nothing: no listener and no posted runnable.
                if (rootView == null) {
                    return;
                }
                host = this.host;
                args = this.args;
                KindedLayoutListener listener = new KindedLayoutListener(host, attachedView, args, payload, 0);
                this.layoutListener = listener;
                // Registered on the root's observer, the listener fires on global layout passes of
                // the whole window tree, not only of this view.
                rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                // The posted runnable runs once from the view's message queue after this callback
                // returns, so there is a first pass even if no later layout happens.
                attachedView.post(new ArgsCallbackRunnable(host, attachedView, args, payload, 4));
                return;
            }
            default: {
                Object payload = this.payload;
                Intrinsics.checkNotNullParameter(attachedView, "attachedView");
                View rootView = attachedView.getRootView();
                if (rootView == null) {
                    return;
                }
                host = this.host;
                args = this.args;
                KindedLayoutListener listener = new KindedLayoutListener(host, attachedView, args, payload, 1);
                this.layoutListener = listener;
                rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
                attachedView.post(new ArgsCallbackRunnable(host, attachedView, args, payload, 5));
                return;
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View detachedView) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(detachedView, "detachedView");
                View rootView = detachedView.getRootView();
                ViewTreeObserver observer = null;
                if (rootView != null) {
                    observer = rootView.getViewTreeObserver();
                }
                ViewTreeObserver.OnGlobalLayoutListener listener = this.layoutListener;
                // removeOnGlobalLayoutListener throws IllegalStateException on an observer that is
                // no longer alive, so removal is skipped then.
                if (observer != null && observer.isAlive() && listener != null) {
                    observer.removeOnGlobalLayoutListener(listener);
                }
                // Cleared even when removal was skipped, so a repeated detach does not try to
                // remove the same listener again.
                this.layoutListener = null;
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(detachedView, "detachedView");
                View rootView = detachedView.getRootView();
                ViewTreeObserver observer = null;
                if (rootView != null) {
                    observer = rootView.getViewTreeObserver();
                }
                ViewTreeObserver.OnGlobalLayoutListener listener = this.layoutListener;
                if (observer != null && observer.isAlive() && listener != null) {
                    observer.removeOnGlobalLayoutListener(listener);
                }
                this.layoutListener = null;
                return;
            }
        }
    }
}
