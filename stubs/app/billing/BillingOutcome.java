// Stand-in for Google Play Billing's BillingResult under the name the purchase listener reads; payments.BillingResponse is the same result.
package app.billing;

public final class BillingOutcome extends payments.BillingResponse {
    public BillingOutcome(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
