// Stand-in for a library holder of the toast to show (DispatchRunnable 4 shows it).
package app.ui;

public final class PendingToast {
    public final Object toast;

    public PendingToast(Object toast) {
        this.toast = toast;
    }
}
