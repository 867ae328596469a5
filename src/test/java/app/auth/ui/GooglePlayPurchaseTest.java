/*
 * Sends Google Play purchase calls to MainActivity's engine from the Dart side of the channel and
 * checks the replies, the billing flows launched and the bridge's queue. Each test builds a fresh
 * activity; the plugin's googlePlayHandler gives the PurchaseBridge, whose listener is the
 * BillingConnection that records launched flows. BillingConnection's next purchase is static and
 * reset after each test, so a test that sets none gets the user-cancelled outcome. Purchases are
 * processed only when the main looper idles.
 */
package app.auth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.billing.BillingConnection;
import app.billing.BillingOutcome;
import app.billing.PurchaseRecord;
import app.bridge.ProxyAdapter;
import app.bridge2.PurchaseBridge;

import com.tl.beeshow.MainActivity;
import com.tl.beeshow.Replies;

import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Purchases sent over middle_platform_sdk/google_play of MainActivity's engine, as Dart sends them. */
@RunWith(RobolectricTestRunner.class)
public class GooglePlayPurchaseTest {
    private ActivityController<MainActivity> controller;
    private MethodChannel channel;
    private final Replies replies = new Replies();

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The channel is opened on the executor's peer, so invokeMethod sends as Dart would, and
        // the platform handler answers into replies.
        channel = new MethodChannel(controller.get().getFlutterEngine().getDartExecutor().getPeer(), "middle_platform_sdk/google_play");
    }

    @After
    public void tearDown() {
        // The next purchase is static, so it is cleared to keep one test's outcome out of the
        // next.
        BillingConnection.setNextPurchase(null, null);
    }

    private void purchase(String productId, String accountId) {
        Map<String, Object> args = new HashMap<>();
        args.put("product_id", productId);
        // The purchase type "product" is launched as an "inapp" flow, as the flow check in
        // unpaidPurchaseIsCancelledAndFlowCarriesTheIds shows.
        args.put("purchase_type", "product");
        args.put("order_no", "order-" + productId);
        args.put("obfuscated_account_id", accountId);
        channel.invokeMethod("purchase", args, replies);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PurchaseBridge bridge() {
        MiddlePlatformSdkPlugin plugin = (MiddlePlatformSdkPlugin) controller.get().getFlutterEngine().getPlugins().get(MiddlePlatformSdkPlugin.class);
        return plugin.googlePlayHandler;
    }

    @Test
    public void emptyProductIdIsRefused() {
        // A product id of only spaces counts as empty and is refused before any flow starts.
        purchase("  ", "acct");
        idle();
        assertEquals(List.of(Arrays.asList("invalid_product_id", "product_id is required.", null)), replies);
    }

    @Test
    public void unpaidPurchaseIsCancelledAndFlowCarriesTheIds() {
        purchase("coins_100", "acct-7");
        idle();
        assertEquals(List.of(Arrays.asList("purchase_cancelled", "User cancelled Google Play purchase.", null)), replies);
        String[] flow = ((BillingConnection) bridge().listener).launchedFlows.get(0);
        // The recorded flow holds the product id, the billing type and the account id, in that
        // order.
        assertEquals("coins_100 inapp acct-7", String.join(" ", flow));
    }

    @Test
    public void purchaseSetToSucceedGivesTheResultMap() throws Exception {
        // The record has an empty orderId and purchaseState 4; the asserts below show these come
        // back as a null order_id and purchase_state 2, while order_no comes from the request.
        BillingConnection.setNextPurchase(new BillingOutcome(0, ""), Collections.singletonList(
                new PurchaseRecord("{\"productId\":\"coins_100\",\"purchaseToken\":\"tok\",\"orderId\":\"\",\"purchaseState\":4,\"purchaseTime\":12}")));
        purchase("coins_100", "acct");
        idle();
        Map<?, ?> result = (Map<?, ?>) replies.get(0);
        assertEquals("tok", result.get("purchase_token"));
        assertEquals("order-coins_100", result.get("order_no"));
        assertEquals(null, result.get("order_id"));
        assertEquals(2, result.get("purchase_state"));
        assertEquals(12L, result.get("purchase_time"));
        assertEquals(Boolean.TRUE, result.get("acknowledged"));
        assertEquals(9, result.size());
    }

    @Test
    public void queuedPurchasesRunOneByOneInOrder() {
        purchase("first", "a");
        purchase("second", "b");
        // No flow starts until the looper idles; then both run in the order sent, and the bridge
        // holds no current purchase afterward.
        assertEquals(0, ((BillingConnection) bridge().listener).launchedFlows.size());
        idle();
        List<String[]> flows = ((BillingConnection) bridge().listener).launchedFlows;
        assertEquals("first", flows.get(0)[0]);
        assertEquals("second", flows.get(1)[0]);
        assertEquals(2, replies.size());
        assertEquals(null, bridge().current);
    }

    @Test
    public void billingResponseCodesMapToErrors() throws Exception {
        // Code 7 maps to purchase_pending, code 6 to purchase_failed carrying Play's debug
        // message, and code 0 with no purchases to purchase_missing.
        BillingConnection.setNextPurchase(new BillingOutcome(7, ""), null);
        purchase("owned", "a");
        idle();
        BillingConnection.setNextPurchase(new BillingOutcome(6, "Play said no"), null);
        purchase("failing", "a");
        idle();
        BillingConnection.setNextPurchase(new BillingOutcome(0, ""), null);
        purchase("empty", "a");
        idle();
        assertEquals(Arrays.asList("purchase_pending", "Google Play item is already owned.", null), replies.get(0));
        assertEquals(Arrays.asList("purchase_failed", "Play said no", null), replies.get(1));
        assertEquals(Arrays.asList("purchase_missing", "Google Play did not return purchase data.", null), replies.get(2));
    }

    @Test
    public void failedConnectionFailsCurrentAndQueuedPurchases() {
        purchase("first", "a");
        PurchaseBridge bridge = bridge();
        // A second purchase queued behind the first before any answer arrives.
        purchase("second", "b");
        // A billing result with code 3 arrives before the looper idles, so both the current
        // purchase and the queued one fail with billing_unavailable as code and message.
        new ProxyAdapter(11, bridge).handleBillingResult(new BillingOutcome(3, ""));
        idle();
        assertEquals(Collections.nCopies(2, Arrays.asList("billing_unavailable", "billing_unavailable", null)), replies);
        assertEquals(null, bridge.current);
    }

    @Test
    public void engineDetachEndsTheConnection() {
        purchase("coins_100", "acct");
        idle();
        BillingConnection connection = (BillingConnection) bridge().listener;
        assertTrue(connection.y());
        // Destroying the activity detaches the engine and its plugins; y() must be false after
        // that.
        controller.pause().stop().destroy();
        assertFalse(connection.y());
    }
}
