// Stand-in for Google Play Billing's Purchase: the purchase JSON the Play Store returns.
package app.billing;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseRecord {
    public final String originalJson;
    public final JSONObject json;

    public PurchaseRecord(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        this.json = new JSONObject(originalJson);
    }
}
