package app.auth.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Map;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AuthUiLayoutHelper host;
    public final View view;
    public final Map args;

    public LayoutListener(AuthUiLayoutHelper host, View view, Map args) {
        this.host = host;
        this.view = view;
        this.args = args;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.view;
        Map args = this.args;
        // Runs on every global layout pass while registered, so applyLoginPageLayout must be safe to
        // repeat.
        AuthUiLayoutHelper.applyLoginPageLayout(this.host, view, args);
    }
}
