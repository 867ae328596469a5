// Stand-in for Google Play Billing's ProductDetailsResponseListener.
package app.billing;

import java.util.List;

public interface ProductDetailsListener {
    void onProductDetailsResponse(BillingOutcome result, List productDetails);
}
