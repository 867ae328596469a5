/*
 * Adapts one delegate object to many callback interfaces. Each constructor sets an int kind and
 * stores a delegate, and each interface method casts delegate to the type it expects. Only the
 * methods matching the stored delegate may be called; the others throw ClassCastException. Only
 * get, toString and the int-mode constructor read kind. Beyond plain forwarding, it fails billing
 * requests queued on a PurchaseBridge, round-trips a LinkedHashMap through a JSON array of pairs,
 * and builds a main-looper Handler that is asynchronous when the platform allows it.
 */
package app.bridge;

import setup.StoreArgs;

import app.bridge2.PurchaseBridge;
import app.holder.UriInfoHolder;

import webview.ProviderFactoryAccess;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.Window;
import android.widget.EditText;

import androidx.datastore.preferences.protobuf.q0_2;

import com.alipay.sdk.app.PayTask;

import surface.RendererHolder;
import surface.RendererListener;

import eventstore.EventDatabaseHelper;

import actionbar.ToolbarBar;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import menu.MenuCallback;
import menu.MenuModel;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.json.JSONArray;

import io.flutter.plugin.common.MethodChannel;

import runtime.Checks;

import kotlin.jvm.internal.Intrinsics;

import app.auth.ui.PendingPurchase;
import boundary.BoundaryProxies;
import compat.HandlerApi28;
import config.SdkOptions;
import content.ContentInfoAccess;
import di.InstanceProvider;
import factory.InstanceFactory;
import inputcontent.PlatformUriInfo;
import loading.LoadingCallback;
import payments.BillingResponse;
import permission.PermissionCallback;
import queue.ArrayQueue;
import result.ResultCallback;
import state.StateHolder;
import store.RecordStore;
import store.StoreSession;
import supply.ValueSupplier;
import textinput.EditTextWrapper;

public final class ProxyAdapter implements ContentInfoAccess, ProviderFactoryAccess, ValueSupplier, ResultCallback, PermissionCallback, RendererListener, InstanceFactory, LoadingCallback, MenuCallback {
    /**
     * Selects the behaviour in get() and toString(). The constructors below assign 3, 6, 10, 12, 0
     * or the caller's mode.
     */
    public final int kind;
    /**
     * Every method forwards to this object, and its runtime type, not kind, decides which methods
     * work. It is null after the (int, boolean) constructor.
     */
    public Object delegate;


    public ProxyAdapter(int mode, Object delegate) {
        this.kind = mode;
        this.delegate = delegate;

    }


    /**
     * Requires a PayTask delegate.
     */
    @Override
    public void dismissLoading() {
        ((PayTask) this.delegate).dismissLoading();
    }

    /**
     * Only checks that needPermissions is non-null; nothing else happens.
     */
    @Override
    public void onPermissionsNeeded(List needPermissions) {
        Intrinsics.checkNotNullParameter(needPermissions, "needPermissions");
    }

    /**
     * getClip, getFlags and getSource need a ContentInfo delegate, as set by the ContentInfo
     * constructor (kind 3).
     */
    @Override
    public ClipData getClip() {
        return ((ContentInfo) this.delegate).getClip();
    }

    @Override
    public void onStarted() {
    }

    /**
     * Requires a StateHolder delegate. It dispatches an "update" event with null arguments and 0
     * through that holder's dispatcher.
     */
    @Override
    public void onUpdated() {
        ((StateHolder) this.delegate).dispatcher.dispatch((Object) null, "update", (Object) null, (Object) null, 0);
    }

    /**
     * Requires a WebViewProviderFactoryBoundaryInterface delegate. getStatics and
     * getWebkitToCompatConverter below also read from it and pass the raw results through
     * BoundaryProxies.castTo.
     */
    @Override
    public String[] getSupportedFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    /**
     * Parameters arrive as (details, message) but are forwarded in MethodChannel.Result.error's
     * (code, message, details) order, with the code always "sqlite_error".
     */
    @Override
    public void error(Object details, String message) {
        ((MethodChannel.Result) this.delegate).error("sqlite_error", message, details);
    }

    /**
     * Each call builds a new StoreSession from the store and options held in a StoreArgs delegate.
     */
    @Override
    public Object create() {
        return new StoreSession((RecordStore) ((StoreArgs) this.delegate).store, (SdkOptions) ((StoreArgs) this.delegate).options);
    }

    /**
     * Null checks only, like onPermissionsNeeded.
     */
    @Override
    public void onPermissionsResult(List deniedPermissions, List grantedPermissions, List needPermissions) {
        Intrinsics.checkNotNullParameter(deniedPermissions, "deniedPermissions");
        Intrinsics.checkNotNullParameter(grantedPermissions, "grantedPermissions");
        Intrinsics.checkNotNullParameter(needPermissions, "needPermissions");
    }

    /**
     * Stores the renderer on the RendererHolder; onRendererDetached sets it back to null.
     */
    @Override
    public void onRendererAttached(io.flutter.embedding.engine.renderer.FlutterRenderer renderer) {
        ((RendererHolder) this.delegate).renderer = renderer;
    }

    // Serializes the map as an array of [key, value] pairs
    public String toJson() {
        // Pairs come out in the LinkedHashMap's insertion order: a map of a to "1" and b to "2"
        // becomes [["a","1"],["b","2"]]. Any failure, including a delegate that is not a
        // LinkedHashMap, yields "[]". The String constructor reads this format back.
        try {
            JSONArray array = new JSONArray();
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.delegate).entrySet()) {
                JSONArray pair = new JSONArray();
                pair.put(entry.getKey()).put(entry.getValue());
                array.put(pair);
            }
            return array.toString();
        } catch (Throwable e) {
            q0_2.b(e);
            return new JSONArray().toString();
        }
    }

    /**
     * Requires a ToolbarBar delegate. When the overflow menu is showing, panel 108 is reported
     * closed. Otherwise it is reported opened only if onPreparePanel for panel 0 returns true.
     */
    @Override
    public void onMenuModeChange(MenuModel menu) {
        ToolbarBar bar = (ToolbarBar) this.delegate;
        Window.Callback callback = bar.windowCallback;
        if (bar.decor.toolbar.isOverflowMenuShowing()) {
            callback.onPanelClosed(108, menu);
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }

    }

    /**
     * Never handles a selection.
     */
    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        return false;
    }

    @Override
    public void onRendererDetached() {
        ((RendererHolder) this.delegate).renderer = null;
    }

    @Override
    public int getFlags() {
        return ((ContentInfo) this.delegate).getFlags();
    }

    /**
     * Kind 19 returns the delegate itself. Every other kind treats the delegate as an
     * InstanceProvider of a Context and returns a new EventDatabaseHelper on each call, built with
     * the static schemaVersion and a fixed database name.
     */
    @Override
    public Object get() {
        switch(this.kind) {
            case 19:
                return this.delegate;
        }
        Context context = (Context)((InstanceProvider) this.delegate).get();
        Integer schemaVersion = EventDatabaseHelper.schemaVersion;
        return new EventDatabaseHelper(context, schemaVersion, "com.google.android.datatransport.events");
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.delegate).getSource();
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface)BoundaryProxies.castTo(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)this.delegate).getStatics());
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface)BoundaryProxies.castTo(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)this.delegate).getWebkitToCompatConverter());
    }

    /**
     * Returns the ContentInfo delegate unwrapped, as held by kind 3.
     */
    @Override
    public ContentInfo getContentInfo() {
        ContentInfo info = (ContentInfo)this.delegate;
        return info;
    }

    /**
     * Drops the bridge's current purchase without notifying its result.
     */
    public void clearPendingPurchase() {
        ((PurchaseBridge) this.delegate).current = null;
    }

    /**
     * A responseCode of 0 moves the bridge on to its next purchase. Any other code fails the
     * current purchase and empties the pending queue, giving each result the code
     * "billing_unavailable". An empty debug message is replaced by that same text.
     */
    public void handleBillingResult(BillingResponse result) {
        PurchaseBridge bridge = (PurchaseBridge) this.delegate;
        Checks.checkParameterNotNull(result, "result");
        String message;
        if (result.responseCode == 0) {
            bridge.processNextPurchase();
        } else {
            message = result.debugMessage;
            // Throws if the debug message is null, before any result is failed.
            Checks.checkValueNotNull(message, "getDebugMessage(...)");

            // Fail the current call and every queued call
            ArrayQueue pendingCalls = (ArrayQueue) bridge.pending;
            PendingPurchase current = (PendingPurchase) bridge.current;
            if (current != null) {
                current.result.error("billing_unavailable", message.length() == 0 ? "billing_unavailable" : message, null);
            }
            bridge.current = null;
            // Drains until the queue is empty, so each removed call receives exactly one error.
            while (!pendingCalls.isEmpty()) {
                ((PendingPurchase) pendingCalls.removeFirst()).result.error("billing_unavailable", message.length() == 0 ? "billing_unavailable" : message, null);
            }
        }
    }

    /**
     * Only kind 3 gets a custom form, which wraps the ContentInfo's own text in
     * ContentInfoCompat{...}.
     */
    @Override
    public String toString() {
        String s;
        switch (this.kind) {
            case 3:
                s = "ContentInfoCompat{" + (ContentInfo) this.delegate + "}";
                break;
            default:
                s = super.toString();
        }

        return s;
    }

    /**
     * Sets only kind: flag is not read and delegate stays null.
     */
    public ProxyAdapter(int mode, boolean flag) {
        this.kind = mode;
    }

    @Override
    public void success(Object value) {
        ((MethodChannel.Result) this.delegate).success(value);
    }

    /**
     * Mode 8 holds an AtomicInteger starting at 0, mode 13 a Handler on the main looper, and any
     * other mode an empty LinkedHashMap.
     */
    public ProxyAdapter(int mode) {
        this.kind = mode;
        switch (mode) {
            case 8:
                this.delegate = new AtomicInteger(0);
                return;
            case 13:
                {
                    Looper mainLooper = Looper.getMainLooper();
                    Handler handler;
                    // From API 28 (P) the asynchronous handler comes from HandlerApi28. Earlier
                    // versions look the constructor up by reflection.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        handler = HandlerApi28.createAsync(mainLooper);
                    } else {
                        try {
                            // Asynchronous handler through the three-argument constructor before API 28
                            Class[] types = {Looper.class, Handler.Callback.class, boolean.class};
                            handler = Handler.class.getDeclaredConstructor(types)
                                    .newInstance(mainLooper, null, Boolean.TRUE);
                        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                            handler = new Handler(mainLooper);
                        } catch (InvocationTargetException e) {
                            Throwable cause = e.getCause();
                            if (cause instanceof RuntimeException) {
                                throw (RuntimeException) cause;
                            }
                            if (cause instanceof Error) {
                                throw (Error) cause;
                            }
                            throw new RuntimeException(cause);
                        }
                    }
                    this.delegate = handler;
                    return;
                }
            default:
                this.delegate = new LinkedHashMap<>();
                return;
        }
    }

    /**
     * Builds a kind 0 map from a JSON array of [key, value] pairs in the format toJson writes.
     * Parsing stops at the first bad entry but keeps the pairs already read. For example,
     * [["a","1"],["b"]] yields {a=1}, because reading b's missing value throws. A malformed string
     * leaves the map empty.
     */
    public ProxyAdapter(String json) {
        this.kind = 0;
        this.delegate = new LinkedHashMap<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONArray pair = array.getJSONArray(i);
                ((LinkedHashMap) this.delegate).put(pair.getString(0), pair.getString(1));
            }
        } catch (Throwable e) {
            q0_2.b(e);
        }
    }

    /**
     * Kind 10, holding an AtomicBoolean with the given starting value.
     */
    public ProxyAdapter(boolean initial) {
        this.kind = 10;
        this.delegate = new AtomicBoolean(initial);
    }

    /**
     * Kind 12, wrapping the EditText in an EditTextWrapper.
     */
    public ProxyAdapter(EditText text) {
        this.kind = 12;
        this.delegate = new EditTextWrapper(text);
    }

    /**
     * Kind 6. From API 25 (N_MR1) a PlatformUriInfo holds the URIs; below that, a UriInfoHolder
     * does.
     */
    public ProxyAdapter(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.kind = 6;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.delegate = new PlatformUriInfo(contentUri, description, linkUri);
        } else {
            this.delegate = new UriInfoHolder(contentUri, description, linkUri, 1);
        }
    }

    /**
     * Kind 3. A null info throws NullPointerException before delegate is set.
     */
    public ProxyAdapter(ContentInfo info) {
        this.kind = 3;
        Objects.requireNonNull(info);
        this.delegate = info;
    }
}
