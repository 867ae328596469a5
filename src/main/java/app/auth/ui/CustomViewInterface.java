package app.auth.ui;

import android.app.Activity;
import android.content.Context;

import app.billing.BillingConnection;
import app.billing.BillingOutcome;
import app.billing.ProductDetailsListener;
import app.billing.ProductParams;
import app.bridge2.PurchaseBridge;

import com.mobile.auth.gatewayauth.CustomInterface;

import java.util.List;
import java.util.Map;

/**
 * Kind 0 is the click callback of a custom view on the phone auth page: target is the
 * AuthUiLayoutHelper and arg the view's entry, handed to handleAction. Kind 1 is the product
 * query answer of a Google Play purchase: target is the PurchaseBridge and arg the PendingPurchase
 * whose purchase flow it starts.
 */
public final class CustomViewInterface implements CustomInterface, ProductDetailsListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public CustomViewInterface(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void onClick(Context context) {
        ((AuthUiLayoutHelper) this.target).handleAction((Map) this.arg);
    }

    /**
     * Each failure ends the purchase through finishPurchase, which starts the next queued one. An
     * answer for a purchase that is no longer the active one is dropped.
     */
    @Override
    public void onProductDetailsResponse(BillingOutcome result, List productDetails) {
        PurchaseBridge bridge = (PurchaseBridge) this.target;
        PendingPurchase purchase = (PendingPurchase) this.arg;
        if (bridge.current != purchase) {
            return;
        }
        if (result.responseCode != 0) {
            bridge.finishPurchase("product_query_failed", result.debugMessage);
            return;
        }
        ProductParams product = null;
        if (productDetails != null) {
            for (Object details : productDetails) {
                if (purchase.productId.equals(((ProductParams) details).productId)) {
                    product = (ProductParams) details;
                    break;
                }
            }
        }
        if (product == null) {
            bridge.finishPurchase("product_not_found", "Google Play product not found: " + purchase.productId);
            return;
        }
        Activity activity = (Activity) ((PluginValueSupplier) bridge.owner).invoke();
        if (activity == null) {
            bridge.finishPurchase("activity_not_attached", "Android Activity is not attached.");
            return;
        }
        // The flow's answer reaches PurchaseBridge.onPurchasesUpdated.
        BillingOutcome launch = ((BillingConnection) bridge.listener).launchBillingFlow(activity, product, purchase.obfuscatedAccountId);
        if (launch.responseCode != 0) {
            bridge.finishPurchase("purchase_launch_failed", launch.debugMessage);
        }
    }
}
