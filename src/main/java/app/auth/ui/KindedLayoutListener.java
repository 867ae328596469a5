/*
 * Forwards each global layout pass for one view to AuthUiLayoutHelper, choosing by kind. Kind 0
 * calls applyRelativeFrame with the payload cast to Map, and any other value calls
 * applyPrivacyAlertLayout with it cast to ArrayList. It keeps no state, so the helper runs again
 * on every pass while registered.
 */
package app.auth.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.Map;

public final class KindedLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final AuthUiLayoutHelper host;
    public final View view;
    public final Map args;
    public final Object payload;

    public KindedLayoutListener(AuthUiLayoutHelper host, View view, Map args, Object payload, int kind) {
        this.kind = kind;
        this.host = host;
        this.view = view;
        this.args = args;
        this.payload = payload;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0: {
                Object payload = this.payload;
                // A payload of the wrong type throws ClassCastException here on every pass.
                AuthUiLayoutHelper.applyRelativeFrame(this.host, this.view, this.args, (Map) payload);
                return;
            }
            default: {
                Object payload = this.payload;
                AuthUiLayoutHelper.applyPrivacyAlertLayout(this.host, this.view, this.args, (ArrayList) payload);
                return;
            }
        }
    }
}
