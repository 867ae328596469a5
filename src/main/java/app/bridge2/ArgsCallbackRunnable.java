/*
 * Packs a receiver and three untyped arguments into a Runnable so a call can be run later, for
 * example after being posted to another thread, and picks the work in run() by an int selector.
 * Selectors 0 to 3 forward a WebViewClient callback to Dart over a Flutter message channel, but
 * only after checking that the wrapper is still registered in the InstanceManager held by the
 * PurchaseBridge. The other selectors hand the stored values to static helpers for layout, work
 * rescheduling, remote config delivery, user agent reading, initialization, event deletion and
 * file logging. All fields are final and set once by the constructor, so each cast in run()
 * succeeds only if the caller stored the types that the chosen selector expects.
 */
package app.bridge2;

import android.content.Context;
import android.net.http.SslError;
import android.os.Message;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.work.impl.WorkDatabase;

import app.errors.ErrorReporter;
import app.holder.ChannelSender;
import app.holder.WorkIdentifier;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.MethodChannel;
import app.bridge2.ReplyCallbackAdapter;
import app.auth.ui.AuthUiLayoutHelper;
import app.work.SchedulerUtils;
import app.work.WorkScheduler;
import app.workruntime.WorkConfiguration;

import com.reyun.solar.engine.SolarEngineConfig;
import com.reyun.solar.engine.core.DeviceInfoManager;
import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.remoteconfig.OnRemoteConfigReceivedGenericsData;
import com.reyun.solar.engine.remoteconfig.api.GetRemoteConfigService;
import com.reyun.solar.engine.report.EventLibraryManager;
import com.reyun.solar.engine.utils.SolarEngineFileLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ArgsCallbackRunnable implements Runnable {
    /**
     * Chooses the branch in run(). Values 0 to 11 have their own case, and every other value,
     * including negatives and 12 or more, falls to the default branch, which writes a log line.
     */
    public final int selector;
    public final Object target;
    /**
     * The meaning of arg1 to arg3 depends on the selector. For selector 0 they are the WebView,
     * the dontResend Message and the resend Message; for selector 6 they are the WorkIdentifier,
     * the WorkConfiguration and the WorkDatabase.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public ArgsCallbackRunnable(Object target, Object arg1, Object arg2, Object arg3, int selector) {
        this.selector = selector;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0: {
                WebViewClientWrapper wrapper = (WebViewClientWrapper) this.target;
                WebView view = (WebView) this.arg1;
                Message dontResend = (Message) this.arg2;
                Message resend = (Message) this.arg3;
                WebViewClientProxy proxy = wrapper.proxy;
                // Each callback builds its own HexByteFormatter(2) and wraps it in the reply
                // listener passed to send(), so the Dart side's answer goes there and never comes
                // back through run().
                HexByteFormatter reply = new HexByteFormatter(2);
                // Calling getClass() on proxy, and later on the bridge, does nothing except throw
                // a NullPointerException when the reference is null, so a missing proxy fails
                // before any argument check runs.
                proxy.getClass();
                // Each checkNotNullParameter throws on a null argument, so a null view or message
                // aborts the callback before the instance lookup and before anything is sent.
                Intrinsics.checkNotNullParameter(view, "viewArg");
                Intrinsics.checkNotNullParameter(dontResend, "dontResendArg");
                Intrinsics.checkNotNullParameter(resend, "resendArg");
                PurchaseBridge purchaseBridge = proxy.bridge;
                purchaseBridge.getClass();
                // If the wrapper was never added to the instance manager, or has been removed,
                // Dart has no object to receive the call. In that case the error is reported and
                // nothing is sent.
                if (!((InstanceManager) purchaseBridge.pending).containsInstance(wrapper)) {
                    ErrorReporter.report("missing-instance-error", "Callback to `WebViewClient.onFormResubmission` failed because native instance was not in the instance manager.", "");
                } else {
                    BinaryMessenger messenger = (BinaryMessenger) purchaseBridge.owner;
                    MessageCodec<Object> messageCodec = purchaseBridge.getHandler();
                    // The channel name must match the name the Dart side listens on. The list
                    // order wrapper, view, dontResend, resend is the positional order the receiver
                    // decodes, so reordering it would mismatch the arguments.
                    ChannelSender basicMessageChannel = new ChannelSender(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission", messageCodec, null, 23);
                    List args = CollectionsKt.listOf(new Object[]{wrapper, view, dontResend, resend});
                    basicMessageChannel.send(args, new ReplyListener(3, reply));
                }
                return;
            }
            case 1: {
                WebViewClientWrapper wrapper = (WebViewClientWrapper) this.target;
                WebView view = (WebView) this.arg1;
                // Same check-then-send flow as case 0. The SslErrorHandler and SslError take the
                // places of the two Messages.
                SslErrorHandler handler = (SslErrorHandler) this.arg2;
                SslError error = (SslError) this.arg3;
                WebViewClientProxy proxy = wrapper.proxy;
                HexByteFormatter reply = new HexByteFormatter(2);
                proxy.getClass();
                Intrinsics.checkNotNullParameter(view, "viewArg");
                Intrinsics.checkNotNullParameter(handler, "handlerArg");
                Intrinsics.checkNotNullParameter(error, "errorArg");
                PurchaseBridge purchaseBridge = proxy.bridge;
                purchaseBridge.getClass();
                if (!((InstanceManager) purchaseBridge.pending).containsInstance(wrapper)) {
                    ErrorReporter.report("missing-instance-error", "Callback to `WebViewClient.onReceivedSslError` failed because native instance was not in the instance manager.", "");
                } else {
                    BinaryMessenger messenger = (BinaryMessenger) purchaseBridge.owner;
                    MessageCodec<Object> messageCodec = purchaseBridge.getHandler();
                    ChannelSender basicMessageChannel = new ChannelSender(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError", messageCodec, null, 23);
                    List args = CollectionsKt.listOf(new Object[]{wrapper, view, handler, error});
                    basicMessageChannel.send(args, new ReplyListener(4, reply));
                }
                return;
            }
            // Same flow for a request error. The arguments are checked under the names webViewArg,
            // requestArg and errorArg.
            case 2: {
                WebViewClientWrapper wrapper = (WebViewClientWrapper) this.target;
                WebView view = (WebView) this.arg1;
                WebResourceRequest request = (WebResourceRequest) this.arg2;
                WebResourceError error = (WebResourceError) this.arg3;
                WebViewClientProxy proxy = wrapper.proxy;
                HexByteFormatter reply = new HexByteFormatter(2);
                proxy.getClass();
                Intrinsics.checkNotNullParameter(view, "webViewArg");
                Intrinsics.checkNotNullParameter(request, "requestArg");
                Intrinsics.checkNotNullParameter(error, "errorArg");
                PurchaseBridge purchaseBridge = proxy.bridge;
                purchaseBridge.getClass();
                if (!((InstanceManager) purchaseBridge.pending).containsInstance(wrapper)) {
                    ErrorReporter.report("missing-instance-error", "Callback to `WebViewClient.onReceivedRequestError` failed because native instance was not in the instance manager.", "");
                } else {
                    BinaryMessenger messenger = (BinaryMessenger) purchaseBridge.owner;
                    MessageCodec<Object> messageCodec = purchaseBridge.getHandler();
                    ChannelSender basicMessageChannel = new ChannelSender(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError", messageCodec, null, 23);
                    List args = CollectionsKt.listOf(new Object[]{wrapper, view, request, error});
                    basicMessageChannel.send(args, new ReplyListener(0, reply));
                }
                return;
            }
            // Same flow for an HTTP error. Unlike cases 0 to 2, the reply goes through
            // ReplyCallbackAdapter(23, ...) rather than a ReplyListener.
            case 3: {
                WebViewClientWrapper wrapper = (WebViewClientWrapper) this.target;
                WebView view = (WebView) this.arg1;
                WebResourceRequest request = (WebResourceRequest) this.arg2;
                WebResourceResponse response = (WebResourceResponse) this.arg3;
                WebViewClientProxy proxy = wrapper.proxy;
                HexByteFormatter reply = new HexByteFormatter(2);
                proxy.getClass();
                Intrinsics.checkNotNullParameter(view, "webViewArg");
                Intrinsics.checkNotNullParameter(request, "requestArg");
                Intrinsics.checkNotNullParameter(response, "responseArg");
                PurchaseBridge purchaseBridge = proxy.bridge;
                purchaseBridge.getClass();
                if (!((InstanceManager) purchaseBridge.pending).containsInstance(wrapper)) {
                    ErrorReporter.report("missing-instance-error", "Callback to `WebViewClient.onReceivedHttpError` failed because native instance was not in the instance manager.", "");
                } else {
                    BinaryMessenger messenger = (BinaryMessenger) purchaseBridge.owner;
                    MessageCodec<Object> messageCodec = purchaseBridge.getHandler();
                    ChannelSender basicMessageChannel = new ChannelSender(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError", messageCodec, null, 23);
                    List args = CollectionsKt.listOf(new Object[]{wrapper, view, request, response});
                    basicMessageChannel.send(args, new ReplyCallbackAdapter(23, reply));
                }
                return;
            }
            // Cases 4 and 5 pass the stored view and maps straight to static AuthUiLayoutHelper
            // methods. arg3 is a Map for case 4 but an ArrayList for case 5.
            case 4:
                AuthUiLayoutHelper.applyRelativeFrame((AuthUiLayoutHelper) this.target, (View) this.arg1, (Map) this.arg2, (Map) this.arg3);
                return;
            case 5:
                AuthUiLayoutHelper.applyPrivacyAlertLayout((AuthUiLayoutHelper) this.target, (View) this.arg1, (Map) this.arg2, (ArrayList) this.arg3);
                return;
            // Order matters here: every scheduler drops the work spec by its id before schedule()
            // receives the same scheduler list together with the config and database.
            case 6: {
                List schedulers = (List) this.target;
                WorkIdentifier workGenerationalId = (WorkIdentifier) this.arg1;
                WorkConfiguration config = (WorkConfiguration) this.arg2;
                WorkDatabase db = (WorkDatabase) this.arg3;
                // An empty scheduler list skips the cancel loop and still reaches schedule().
                for (WorkScheduler scheduler : (List<WorkScheduler>) schedulers) {
                    scheduler.cancel(workGenerationalId.workSpecId);
                }
                SchedulerUtils.schedule(config, db, schedulers);
                return;
            }
            // Sends an error to a Flutter MethodChannel.Result with code arg1, message arg2 and
            // details arg3. target is not null-checked here, so the caller must store a result.
            case 7: {
                MethodChannel.Result handler = (MethodChannel.Result) this.target;
                handler.error((String) this.arg1, (String) this.arg2, this.arg3);
                return;
            }
            case 8: {
                GetRemoteConfigService service = (GetRemoteConfigService) this.target;
                String key = (String) this.arg1;
                // The argument order differs from the field order: the listener from arg3 comes
                // first, then the service, the value from arg2 and the key from arg1.
                GetRemoteConfigService.deliverFetchAllResult((OnRemoteConfigReceivedGenericsData) this.arg3, service, this.arg2, key);
                return;
            }
            case 9:
                // The AtomicBoolean is a mutable flag passed by reference, so it is shared between
                // the code that queued this runnable and readUserAgent.
                DeviceInfoManager.readUserAgent((DeviceInfoManager) this.target, (Context) this.arg1, (String) this.arg2, (AtomicBoolean) this.arg3);
                return;
            case 10:
                SolarEngine.runInitialization((SolarEngine) this.target, (SolarEngineConfig) this.arg1, (Context) this.arg2, (String) this.arg3);
                return;
            case 11:
                // The key, the array of strings and the result listener are passed through
                // unchanged; results are reported through the listener, not returned to run().
                EventLibraryManager.deleteEvents((EventLibraryManager) this.target, (String) this.arg1, (String[]) this.arg2,
                        (EventLibraryManager.EventLibraryDatabaseResultListener) this.arg3);
                return;
            default:
                // Reached for any selector without its own case. All three arguments are cast to
                // String, so a non-string value throws ClassCastException.
                SolarEngineFileLogger.writeLine((SolarEngineFileLogger) this.target, (String) this.arg1, (String) this.arg2, (String) this.arg3);
                return;
        }
    }
}
