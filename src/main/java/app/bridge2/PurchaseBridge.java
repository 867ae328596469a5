/*
 * Groups unrelated jobs in one class whose five untyped fields mean different things depending on
 * the constructor, so each method only works on an instance built by the matching constructor.
 * With a billing client it queues purchase requests, starts them one at a time and turns each
 * purchase update into a result map. With a styled subtitle tree it serves event times and builds
 * the cues for a time. With five providers it assembles an EventScheduler, and given a Context it
 * fetches an open id over a Binder. The rest are small helpers: error logging, a main-thread
 * runner and a lazily created message codec.
 */
package app.bridge2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.CallbackAdapter;
import app.auth.ui.CustomViewInterface;
import app.auth.ui.PendingPurchase;
import app.auth.ui.PluginValueSupplier;
import app.backend.BackendDirectory;
import app.billing.BillingConnection;
import app.billing.BillingOutcome;
import app.billing.BillingStateCallback;
import app.billing.ExtendedBillingConnection;
import app.billing.ProductParams;
import app.billing.PurchaseRecord;
import app.bridge.ListUtils;
import app.bridge.ProxyAdapter;
import app.channel.ResultCallback;
import app.client.ClientBuilder;
import app.collections.CollectionHelpers;
import app.collections.ListDeque;
import app.collections.MapBuilder;
import app.core.Pair2;
import app.cue.CueItem;
import app.cue.CueItemBuilder;
import app.bridge2.ValueFactory;
import app.holder.InstanceHolder;
import app.holder.ProductHolder;
import app.inject.ValueProvider;
import app.lang.Checks;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.BinaryMessenger;
import app.openid.OpenIdProxy;
import app.openid.OpenIdService;
import app.params.PendingParams;
import app.plugin.ChannelEndpoint;
import app.scheduling.EventScheduler;
import app.store.EventRepository;
import app.sync.SchedulerExecutor;
import app.text.CueTimeline;
import app.ttml.RegionLayout;
import app.ttml.RemovedTextSpan;
import app.ttml.StyledNode;
import app.util.SearchUtils;
import app.work.WorkPlanner;

public final class PurchaseBridge implements ValueProvider, CueTimeline {
    /**
     * Messenger, style-tree root, plugin supplier or executor provider, depending on the
     * constructor.
     */
    public Object owner;
    /**
     * Purchase queue, sorted event times, channel API, endpoint or backend provider; fetchOpenId
     * also caches the package name here.
     */
    public Object pending;
    /**
     * In billing use, the purchase in flight, or null when there is none; elsewhere the region
     * map, planner holder, endpoint, the lazily created codec, or the cached certificate
     * fingerprint.
     */
    public Object current;
    /**
     * A Context in the billing, messenger and endpoint constructors, which runOnMainThread and
     * onPurchasesUpdated rely on; elsewhere a region map or a repository provider.
     */
    public Object lock;
    /**
     * Assigned exactly once by each constructor: the billing connection, proxy registry, image
     * map, renderer or guard provider.
     */
    public final Object listener;

    /**
     * Leaves owner, pending and current null; getHandler and fetchOpenId fill current or pending
     * on first use.
     */
    public PurchaseBridge() {
        owner = null;
        pending = null;
        current = null;
        lock = new Object();
        listener = new BillingStateCallback(1, this);
    }

    /**
     * Logs the class name, message and full stack trace as one error line under the
     * WebChromeClientImpl tag; it is static, so no instance is needed.
     */
    public static void logError(Throwable error) {
        String message = error.getClass().getSimpleName() + ", Message: " + error.getMessage() + ", Stacktrace: " + Log.getStackTraceString(error);
        Log.e("WebChromeClientImpl", message);
    }

    /**
     * Takes the index that ceilingIndex finds for time and maps any index past the end of the
     * array to -1; with three event times, an index of 3 becomes -1.
     */
    @Override
    public int findIndex(long time) {
        long[] times = (long[]) this.pending;
        int index = SearchUtils.ceilingIndex(times, time, false);
        if (index < times.length) {
            return index;
        }
        return -1;
    }

    /**
     * Resolves the package name and its signing-certificate fingerprint once, caching them in
     * pending and current. It then sends both, with the id type OUID, to the remote service held
     * in owner and returns the string it replies with.
     */
    public String fetchOpenId(Context context) throws RemoteException {
        // A null or empty cached package name is replaced by this app's own package.
        if (TextUtils.isEmpty((String) this.pending)) {
            this.pending = context.getPackageName();
        }

        if (TextUtils.isEmpty((String) this.current)) {
            String packageName = (String) this.pending;
            String fingerprint = null;
            Signature[] signatures;
            try {
                // Requests the package's signatures; an unknown package leaves signatures null, so
                // the fingerprint stays null.
                signatures = context.getPackageManager().getPackageInfo(packageName, 64).signatures;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                signatures = null;
            }

            // SHA-1 of the first signing certificate as lowercase hex
            if (signatures != null && signatures.length > 0) {
                byte[] certificate = signatures[0].toByteArray();
                try {
                    MessageDigest digest = MessageDigest.getInstance("SHA1");
                    if (digest != null) {
                        byte[] hash = digest.digest(certificate);
                        StringBuilder builder = new StringBuilder();
                        for (byte value : hash) {
                            // OR-ing with 0x100 always yields three hex digits, and substring(1,
                            // 3) drops the leading 1, so each byte gives exactly two lowercase
                            // digits: 0x0a becomes 10a, then 0a.
                            builder.append(Integer.toHexString(value & 0xff | 0x100).substring(1, 3));
                        }
                        fingerprint = builder.toString();
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }

            // A failed lookup caches null, and because isEmpty treats null as empty, the next call
            // tries again.
            this.current = fingerprint;
        }

        OpenIdService service = (OpenIdService) this.owner;
        String packageName = (String) this.pending;
        String fingerprint = (String) this.current;
        OpenIdProxy proxy = (OpenIdProxy) service;
        proxy.getClass();
        // Parcels come from the shared pool and are recycled in the finally block even when
        // transact or readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String openId;
        try {
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(packageName);
            data.writeString(fingerprint);
            data.writeString("OUID");
            proxy.remote.transact(1, data, reply, 0);
            // Rethrows any exception the remote side reported before the reply string is read.
            reply.readException();
            openId = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }

        // A null or empty reply is returned as the empty string, so callers never receive null.
        return TextUtils.isEmpty(openId) ? "" : openId;
    }

    /**
     * Fails the purchase in flight with code and message, using the code as the message when
     * message is empty, then clears it and starts the next queued purchase. With nothing in flight
     * it returns at once, so a repeated call after the first has no effect.
     */
    public void finishPurchase(String code, String message) {
        PendingPurchase purchase = (PendingPurchase) this.current;
        if (purchase == null) {
            return;
        }

        purchase.result.error(code, message.length() == 0 ? code : message, null);
        this.current = null;
        this.processNextPurchase();
    }

    /**
     * Creates the codec on the first call and caches it in current, so later calls return the same
     * BridgeCallHandler.
     */
    public MessageCodec<Object> getHandler() {
        if ((BridgeCallHandler) this.current == null) {
            this.current = new BridgeCallHandler(this);
        }

        BridgeCallHandler handler = (BridgeCallHandler) this.current;
        Intrinsics.checkNotNull(handler);
        return handler;
    }

    @Override
    public long getTimestamp(int index) {
        // An index outside 0 to size()-1 throws ArrayIndexOutOfBoundsException.
        return ((long[]) this.pending)[index];
    }

    /**
     * Starts the head of the queue only when no purchase is in flight, so requests run one at a
     * time. The completion paths in this class clear current and call this method again to drain
     * the queue.
     */
    public void processNextPurchase() {
        if ((PendingPurchase) this.current == null) {
            ListDeque queue = (ListDeque) this.pending;
            // An empty queue leaves current null and ends the chain.
            PendingPurchase next = (PendingPurchase) (queue.isEmpty() ? null : queue.removeFirst());
            if (next != null) {
                String purchaseType = next.purchaseType;
                this.current = next;
                String productType;
                // Both subscription and subs map to subs; any other type, unknown ones included,
                // is queried as inapp.
                if (!purchaseType.equals("subscription") && !purchaseType.equals("subs")) {
                    productType = "inapp";
                } else {
                    productType = "subs";
                }

                ProxyAdapter paramsBuilder = new ProxyAdapter(16, false);
                ProductHolder product = new ProductHolder(6, false);
                product.productId = next.productId;
                product.productType = productType;
                if ("first_party".equals(productType)) {
                    throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
                }

                if ((String) product.productId == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }

                List quotedProducts = ListUtils.listOf(new ProductParams(product));
                if (quotedProducts.isEmpty()) {
                    throw new IllegalArgumentException("Product list cannot be empty.");
                }

                // Collects the product types other than play_pass_subs so that a list mixing types
                // is rejected.
                Set uniqueIds = new HashSet();
                for (ProductParams params : (List<ProductParams>) quotedProducts) {
                    if (!"play_pass_subs".equals(params.productType)) {
                        uniqueIds.add(params.productType);
                    }
                }

                if (uniqueIds.size() > 1) {
                    throw new IllegalArgumentException("All products should be of the same product type.");
                }

                if ((paramsBuilder.delegate = com.google.android.gms.internal.play_billing.u_2.l((List) quotedProducts)) == null) {
                    throw new IllegalArgumentException("Product list must be set to a non empty list.");
                }

                CallbackAdapter queryParams = new CallbackAdapter(paramsBuilder);
                BillingConnection connection = (BillingConnection) this.listener;
                // Only the product query starts here; the purchase continues in the
                // CustomViewInterface callback, which holds this bridge and the request.
                connection.queryProducts(queryParams, new CustomViewInterface(1, this, next));
            }
        }
    }

    /**
     * Resolves each dependency from its provider at call time and builds a new EventScheduler on
     * every call. This needs an instance from the five-provider constructor.
     */
    @Override
    public Object get() {
        Executor executor = (Executor) ((ValueProvider) this.owner).get();
        BackendDirectory backends = (BackendDirectory) ((ValueProvider) this.pending).get();
        WorkPlanner planner = (WorkPlanner) ((InstanceHolder) this.current).get();
        EventRepository repository = (EventRepository) ((ValueProvider) this.lock).get();
        SchedulerExecutor guard = (SchedulerExecutor) ((ValueProvider) this.listener).get();
        return new EventScheduler(executor, backends, planner, repository, guard);
    }

    /**
     * Answers the request in flight from a billing update. Response codes become error codes, and
     * on success the purchase matching the product id becomes a nine-entry map for the callback.
     * Every path except the early return with nothing in flight clears current and moves on to the
     * next queued purchase.
     */
    public void onPurchasesUpdated(BillingOutcome result, List purchases) {
        Checks.checkParameter(result, "result");
        PendingPurchase state = (PendingPurchase) this.current;
        if (state == null) {
            return;
        }

        String productId = state.productId;
        ResultCallback callback = state.result;
        int responseCode = result.responseCode;
        // 0 is the success path. 1 answers purchase_cancelled, 7 answers purchase_pending with the
        // already-owned message, and any other code fails with the billing debug message.
        if (responseCode != 0) {
            if (responseCode != 1) {
                if (responseCode != 7) {
                    String debugMessage = result.debugMessage;
                    Checks.checkExpression(debugMessage, "getDebugMessage(...)");
                    this.finishPurchase("purchase_failed", debugMessage);
                    return;
                }

                callback.error("purchase_pending", "Google Play item is already owned.", null);
                this.current = null;
                this.processNextPurchase();
                return;
            }

            callback.error("purchase_cancelled", "User cancelled Google Play purchase.", null);
            this.current = null;
            this.processNextPurchase();
            return;
        }

        PurchaseRecord match;
        // Finds the first record whose ids contain the requested one; for example, a record with
        // productIds [a, b] matches a request for b. If none matches,
        // CollectionHelpers.fallbackItem picks from the list instead.
        lookup: {
            if (purchases != null) {
                Iterator iterator = purchases.iterator();
                Object candidate;
                ArrayList productIds;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }

                    candidate = iterator.next();
                    PurchaseRecord record = (PurchaseRecord) candidate;
                    productIds = new ArrayList();
                    JSONObject json = record.json;
                    // A productIds key wins over productId; if its value is not an array, the id
                    // list stays empty and the record cannot match.
                    if (json.has("productIds")) {
                        JSONArray array = json.optJSONArray("productIds");
                        if (array != null) {
                            for (int i = 0; i < array.length(); i++) {
                                productIds.add(array.optString(i));
                            }
                        }
                    } else if (json.has("productId")) {
                        productIds.add(json.optString("productId"));
                    }
                } while (!productIds.contains(productId));

                match = (PurchaseRecord) candidate;
                if (match != null) {
                    break lookup;
                }
            }

            if (purchases != null) {
                match = (PurchaseRecord) CollectionHelpers.fallbackItem(purchases);
            } else {
                match = null;
            }
        }

        // Reached with a null list, or when the fallback yields null.
        if (match == null) {
            this.finishPurchase("purchase_missing", "Google Play did not return purchase data.");
            return;
        }

        JSONObject json = match.json;
        Pair2[] entries = new Pair2[9];
        entries[0] = new Pair2("product_id", productId);
        // Prefers the token key, then purchaseToken; optString gives an empty string when both are
        // missing, so the token is never null.
        entries[1] = new Pair2("purchase_token", json.optString("token", json.optString("purchaseToken")));
        entries[2] = new Pair2("purchase_type", state.purchaseType);
        String packageName = ((Context) this.lock).getPackageName();
        entries[3] = new Pair2("package_name", packageName);
        String orderId = json.optString("orderId");
        // An empty orderId is sent as null rather than as an empty string.
        if (TextUtils.isEmpty(orderId)) {
            orderId = null;
        }

        entries[4] = new Pair2("order_id", orderId);
        entries[5] = new Pair2("order_no", state.orderNo);
        int purchaseState;
        // A purchaseState of 4 becomes 2; any other value, including a missing key, becomes 1.
        if (json.optInt("purchaseState", 1) != 4) {
            purchaseState = 1;
        } else {
            purchaseState = 2;
        }

        Integer stateValue = Integer.valueOf(purchaseState);
        entries[6] = new Pair2("purchase_state", stateValue);
        // purchaseTime is 0 when the key is missing, and acknowledged defaults to true.
        Long purchaseTime = Long.valueOf(json.optLong("purchaseTime"));
        entries[7] = new Pair2("purchase_time", purchaseTime);
        Boolean acknowledged = Boolean.valueOf(json.optBoolean("acknowledged", true));
        entries[8] = new Pair2("acknowledged", acknowledged);
        callback.success(MapBuilder.mapOf(entries));
        this.current = null;
        this.processNextPurchase();
    }

    /**
     * An Activity's runOnUiThread runs the task at once when already on the UI thread; any other
     * Context posts it to the main looper, so it always runs later.
     */
    public void runOnMainThread(Runnable runnable) {
        Context context = (Context) this.lock;
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(runnable);
        } else {
            (new Handler(Looper.getMainLooper())).post(runnable);
        }
    }

    /**
     * Builds the cues active at time from the styled tree. Image cues come from pairs of region id
     * and image key. Text cues come from per-region builders, whose text is then normalised for
     * whitespace and placed using the region's layout.
     */
    @Override
    public List buildLabels(long time) {
        StyledNode root = (StyledNode) this.owner;
        Map regionMap = (Map) this.current;
        HashMap regions = (HashMap) this.lock;
        HashMap images = (HashMap) this.listener;
        ArrayList imagePairs = new ArrayList();
        // Each pair holds a region id (first), looked up in regions, and an image id (second),
        // looked up in images for Base64 data.
        root.collectImageCues(time, root.regionId, imagePairs);
        TreeMap textBuilders = new TreeMap();
        root.collectTextCues(time, false, root.regionId, textBuilders);
        root.applyRegionStyles(time, regionMap, regions, root.regionId, textBuilders);
        ArrayList cues = new ArrayList();
        int size = imagePairs.size();
        int index = 0;
        while (index < size) {
            Object item = imagePairs.get(index);
            index++;
            Pair pair = (Pair) item;
            String encoded = (String) images.get(pair.second);
            // An image id with no Base64 data produces no cue.
            if (encoded == null) {
                continue;
            }

            byte[] bytes = Base64.decode(encoded, 0);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            RegionLayout region = (RegionLayout) regions.get(pair.first);
            // getClass() only forces a NullPointerException when the region id is missing from
            // regions.
            region.getClass();
            // Image cues take line, anchor, position, width, height and vertical type from the
            // region and carry no text.
            cues.add(new CueItem(null, null, null, bitmap, region.line, 0, region.lineAnchor, region.position, 0, Integer.MIN_VALUE, -3.4028235E38F, region.width, region.height,
                    false, -16777216, region.verticalType, 0.0F, 0));
        }

        for (Map.Entry entry : (Set<Map.Entry>) textBuilders.entrySet()) {
            RegionLayout region = (RegionLayout) regions.get(entry.getKey());
            region.getClass();
            CueItemBuilder cueBuilder = (CueItemBuilder) entry.getValue();
            SpannableStringBuilder text = (SpannableStringBuilder) cueBuilder.text;

            // Deletes the text under every RemovedTextSpan before spaces are normalised.
            for (RemovedTextSpan span : text.getSpans(0, text.length(), RemovedTextSpan.class)) {
                text.replace(text.getSpanStart(span), text.getSpanEnd(span), "");
            }

            // Collapse runs of spaces into a single space
            for (int i = 0; i < text.length(); i++) {
                if (text.charAt(i) == ' ') {
                    int start = i + 1;
                    int end = start;
                    while (end < text.length() && text.charAt(end) == ' ') {
                        end++;
                    }
                    // extra counts the spaces after the first one, so "a   b" deletes two spaces
                    // and keeps one.
                    int extra = end - start;
                    if (extra > 0) {
                        text.delete(i, extra + i);
                    }
                }
            }

            // These passes run after the collapse, so each space run is already a single space; "
            // a \n b\n" ends up as "a\nb".
            if (text.length() > 0 && text.charAt(0) == ' ') {
                text.delete(0, 1);
            }

            for (int i = 0; i < text.length() - 1; i++) {
                if (text.charAt(i) == '\n' && text.charAt(i + 1) == ' ') {
                    text.delete(i + 1, i + 2);
                }
            }

            if (text.length() > 0 && text.charAt(text.length() - 1) == ' ') {
                text.delete(text.length() - 1, text.length());
            }

            for (int i = 0; i < text.length() - 1; i++) {
                if (text.charAt(i) == ' ' && text.charAt(i + 1) == '\n') {
                    text.delete(i, i + 1);
                }
            }

            // Only one trailing newline is removed, so "a\n\n" becomes "a\n".
            if (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
                text.delete(text.length() - 1, text.length());
            }

            // Text cues take line, line type, anchor, position, width, text size and vertical type
            // from the region.
            cueBuilder.line = region.line;
            cueBuilder.lineType = region.lineType;
            cueBuilder.lineAnchor = region.lineAnchor;
            cueBuilder.position = region.position;
            cueBuilder.size = region.width;
            cueBuilder.textSize = region.textSize;
            cueBuilder.textSizeType = region.textSizeType;
            cueBuilder.verticalType = region.verticalType;
            cues.add(cueBuilder.build());
        }

        return cues;
    }

    /**
     * Counts the distinct event times collected by the tree constructor.
     */
    @Override
    public int size() {
        return ((long[]) this.pending).length;
    }

    /**
     * Rejects a null messenger up front; pending gets a ChannelApi built on a MessengerChannel
     * over the same messenger.
     */
    public PurchaseBridge(BinaryMessenger binaryMessenger, Context context, ProxyRegistry registry) {
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        this.owner = binaryMessenger;
        MessengerChannel channel = new MessengerChannel(binaryMessenger);
        ProxyAdapter adapter = new ProxyAdapter(1, channel);
        this.pending = new ChannelApi(adapter);
        this.lock = context;
        this.listener = registry;
    }

    /**
     * Stores the five providers without resolving them; get() resolves them on each call.
     */
    public PurchaseBridge(ValueProvider executorProvider, ValueProvider backendProvider, InstanceHolder plannerHolder, ValueProvider repositoryProvider, ValueProvider guardProvider) {
        this.owner = executorProvider;
        this.pending = backendProvider;
        this.current = plannerHolder;
        this.lock = repositoryProvider;
        this.listener = guardProvider;
    }

    /**
     * Collects every event time from the tree into a TreeSet, which sorts them and drops
     * duplicates, then copies them into a long array; for example, times 0, 500, 500, 1000 become
     * {0, 500, 1000}. The region map is kept as a read-only view, so later changes to regionMap
     * itself still show through.
     */
    public PurchaseBridge(StyledNode root, HashMap regionMap, HashMap regions, HashMap images) {
        this.owner = root;
        this.lock = regions;
        this.listener = images;
        this.current = Collections.unmodifiableMap(regionMap);
        TreeSet times = new TreeSet();
        int index = 0;
        root.collectEventTimes(times, false);
        long[] eventTimes = new long[times.size()];
        Iterator iterator = times.iterator();
        while (iterator.hasNext()) {
            eventTimes[index] = (Long) iterator.next();
            index++;
        }
        this.pending = eventTimes;
    }

    /**
     * Stores the context, messenger, both channel endpoints and the renderer as given; current
     * holds the second endpoint.
     */
    public PurchaseBridge(Context context, BinaryMessenger messenger, ChannelEndpoint first, ChannelEndpoint second, io.flutter.embedding.engine.renderer.FlutterRenderer renderer) {
        this.lock = context;
        this.owner = messenger;
        this.pending = first;
        this.current = second;
        this.listener = renderer;
    }

    /**
     * Starts with an empty purchase queue and no purchase in flight, and builds a billing
     * connection with this bridge registered as its purchases listener.
     */
    public PurchaseBridge(Context context, PluginValueSupplier plugin) {
        Checks.checkParameter(context, "context");
        this.lock = context;
        this.owner = plugin;
        this.pending = new ListDeque();
        ClientBuilder builder = new ClientBuilder(context);
        builder.listener = this;
        builder.pendingParams = new PendingParams(23);
        if ((PurchaseBridge) builder.listener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        if ((PendingParams) builder.pendingParams == null) {
            throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
        }
        ((PendingParams) builder.pendingParams).getClass();
        BillingConnection connection;
        if ((PurchaseBridge) builder.listener != null) {
            PendingParams params = (PendingParams) builder.pendingParams;
            PurchaseBridge purchasesListener = (PurchaseBridge) builder.listener;
            connection = builder.useExtendedConnection() ? new ExtendedBillingConnection(params, context, purchasesListener, builder) : new BillingConnection(params, context, purchasesListener, builder);
        } else {
            PendingParams params = (PendingParams) builder.pendingParams;
            connection = builder.useExtendedConnection() ? new ExtendedBillingConnection(params, context, builder) : new BillingConnection(params, context, builder);
        }
        this.listener = connection;
    }
}
