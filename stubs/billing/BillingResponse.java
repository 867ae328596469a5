// Stand-in for Google Play Billing's BillingResult as its logger reads it: response code and debug message (payments.BillingResponse is the same result).
package billing;

public class BillingResponse {
    public final int code;
    public final String message;

    public BillingResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
