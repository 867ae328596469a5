// Stand-in for Google Play Billing's PendingPurchasesParams: which pending purchases are enabled.
package app.params;

public final class PendingParams {
    public final int flags;

    public PendingParams(int flags) {
        this.flags = flags;
    }
}
