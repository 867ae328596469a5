/*
 * Click listener that ignores the clicked view and passes its stored argument map to the host's
 * handleAction, so every click repeats the same action.
 */
package app.auth.ui;

import android.view.View;

import java.util.Map;

public final class PayClickListener implements View.OnClickListener {
    public final AuthUiLayoutHelper host;
    public final Map args;

    public PayClickListener(AuthUiLayoutHelper host, Map args) {
        this.host = host;
        this.args = args;
    }

    @Override
    public final void onClick(View it) {
        host.handleAction(args);
    }
}
