// Stand-in for a Google Play Billing callback object built around a purchase bridge; it keeps what it was given.
package app.billing;

public final class BillingStateCallback {
    public final int kind;
    public final Object target;

    public BillingStateCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
