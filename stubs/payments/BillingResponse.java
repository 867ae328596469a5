// Stand-in for Google Play Billing's BillingResult: a response code and a debug message.
package payments;

public class BillingResponse extends billing.BillingResponse {
    public final int responseCode;
    public final String debugMessage;

    public BillingResponse(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
