// Stand-in for Google Play Billing's BillingClientImpl. There is no Play Store here: it connects at once, knows each product it is asked about, and every purchase flow ends as a user who cancels; only a test's own call (setNextPurchase) may set another answer.
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.adapter.CallbackAdapter;
import app.bridge.ProxyAdapter;
import app.bridge2.PurchaseBridge;
import app.client.ClientBuilder;
import app.params.PendingParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingConnection implements Y2.a_2 {
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int DEVELOPER_ERROR = 5;

    private static BillingOutcome nextResult;
    private static List nextPurchases;

    public final PendingParams pendingParams;
    public final Context context;
    public final PurchaseBridge purchasesListener;
    public final ClientBuilder builder;
    /** Each flow launched: product id, product type, obfuscated account id. */
    public final List<String[]> launchedFlows = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ProxyAdapter stateListener;
    private boolean connected;
    private boolean closed;

    public BillingConnection(PendingParams pendingParams, Context context, PurchaseBridge purchasesListener, ClientBuilder builder) {
        this.pendingParams = pendingParams;
        this.context = context;
        this.purchasesListener = purchasesListener;
        this.builder = builder;
    }

    public BillingConnection(PendingParams pendingParams, Context context, ClientBuilder builder) {
        this(pendingParams, context, null, builder);
    }

    /** For tests only: the answer of the next purchase flow (then it is back to the user cancelling). */
    public static synchronized void setNextPurchase(BillingOutcome result, List purchases) {
        nextResult = result;
        nextPurchases = purchases;
    }

    private static synchronized Object[] takeAnswer() {
        Object[] answer = nextResult == null
                ? new Object[]{new BillingOutcome(USER_CANCELED, "User canceled the purchase."), null}
                : new Object[]{nextResult, nextPurchases};
        nextResult = null;
        nextPurchases = null;
        return answer;
    }

    @Override
    public synchronized boolean y() {
        return connected;
    }

    @Override
    public void d(ProxyAdapter listener) {
        BillingOutcome result;
        synchronized (this) {
            if (closed) {
                result = new BillingOutcome(DEVELOPER_ERROR, "The billing client was closed and can't be reused.");
            } else {
                connected = true;
                stateListener = listener;
                result = new BillingOutcome(OK, "");
            }
        }
        mainHandler.post(() -> listener.handleBillingResult(result));
    }

    @Override
    public void a() {
        ProxyAdapter listener;
        synchronized (this) {
            boolean wasConnected = connected;
            connected = false;
            closed = true;
            listener = wasConnected ? stateListener : null;
            stateListener = null;
        }
        if (listener != null) {
            listener.clearPendingPurchase();
        }
    }

    /** Answers with one product entry for each product asked about. */
    public void queryProducts(CallbackAdapter params, ProductDetailsListener listener) {
        BillingOutcome result;
        List details;
        if (y()) {
            result = new BillingOutcome(OK, "");
            details = new ArrayList(params.products);
        } else {
            result = new BillingOutcome(SERVICE_DISCONNECTED, "The billing service is not connected.");
            details = Collections.emptyList();
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result, details));
    }

    /** Starts the purchase flow; its answer goes to the purchases listener. */
    public BillingOutcome launchBillingFlow(Activity activity, ProductParams product, String obfuscatedAccountId) {
        if (!y()) {
            return new BillingOutcome(SERVICE_DISCONNECTED, "The billing service is not connected.");
        }
        if (activity == null) {
            return new BillingOutcome(DEVELOPER_ERROR, "An activity is needed to show the purchase flow.");
        }
        synchronized (this) {
            launchedFlows.add(new String[]{product.productId, product.productType, obfuscatedAccountId});
        }
        Object[] answer = takeAnswer();
        if (purchasesListener != null) {
            mainHandler.post(() -> purchasesListener.onPurchasesUpdated((BillingOutcome) answer[0], (List) answer[1]));
        }
        return new BillingOutcome(OK, "");
    }
}
