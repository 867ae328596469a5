/*
 * Follows the same deferred-call pattern as ArgsCallbackRunnable, but with two arguments plus a
 * ReplyListener that is used only for event scheduling. Selectors 0 and 1 forward WebViewClient
 * callbacks over a Flutter channel after the instance-manager check. Selectors 2 to 4 turn a
 * payment result or failure into a success or error reply. The rest cover login layout, emoji font
 * loading, native method calls, worker completion, remote config delivery, fragment transitions,
 * transport event scheduling, player queue tracking, audio track release and RTSP transport setup.
 * Only selector 12 reads the listener field, and only the four-argument constructor sets it.
 */
package app.bridge2;

import android.media.AudioTrack;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransitionImpl;
import androidx.fragment.app.Operation;

import app.analytics.PlaybackAnalytics;
import app.audio.AudioSinkImpl;
import app.audiosink.AudioListenerHandle;
import app.audiosink.TrackReleasedRunnable;
import app.backends.TransportBackendApi;
import app.callbacks.LoadCallback;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.MethodChannel;
import app.collections.MapBuilder;
import app.concurrent.ResultFuture;
import app.delivery.DeliveryBackend;
import app.emoji.EmojiLoadTask;
import app.emoji.FontConfig;
import app.emoji.FontMetadataLoader;
import app.emoji.LoaderCallbackWrapper;
import app.errors.ErrorReporter;
import app.eventstore.EventStore;
import app.fontconfig.FontConfigFactory;
import app.holder.ChannelSender;
import app.holder.WorkIdentifier;
import com.google.common.collect.ImmutableList;
import app.intrinsics.Checks;
import app.mediasource.MediaPeriodKey;
import app.payment.PaymentResultHandler;
import app.playback.PlayerApi;
import app.playback.TimelinePeriod;
import app.player.PlayerImpl;
import app.player.PlayerInternals;
import app.bridge2.ReplyCallbackAdapter;
import app.rtsp.DataChannel;
import app.rtsp.InterleavedListener;
import app.rtsp.RtspClientImpl;
import app.rtsp.RtspLoadInfo;
import app.rtsp.RtspPeriod;
import app.rtsp.TransportCallback;
import app.scheduling.EventScheduler;
import app.scheduling.StoreAndScheduleSection;
import app.synchronization.GuardApi;
import app.text.TextUtils2;
import app.tracking.PeriodQueueTracker;
import app.transport.EventData;
import app.transport.TransportInfo;
import app.tuples.Pair2;
import app.auth.ui.AuthUiLayoutHelper;
import app.work.ExecutionCallback;
import app.work.WorkProcessor;
import app.work.WorkerRunner;
import app.workruntime.WorkLogger;
import app.workruntime.WorkSpecIds;

import com.reyun.solar.engine.h5bridge.NativeInteractiveH5Util;
import com.reyun.solar.engine.remoteconfig.OnRemoteConfigReceivedData;
import com.reyun.solar.engine.remoteconfig.api.GetRemoteConfigService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackRunnable implements Runnable {
    public final int selector;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    /**
     * Null unless the scheduling constructor built this instance. Selector 12 calls onSchedule on
     * it, so that case must be created through that constructor.
     */
    public final ReplyListener listener;

    /**
     * This constructor always builds selector 12. The listener hears whether the event was
     * scheduled: a null error on success, else the failure.
     */
    public CallbackRunnable(EventScheduler scheduler, TransportInfo transportInfo, ReplyListener listener, EventData event) {
        this.selector = 12;
        this.target = scheduler;
        this.arg1 = transportInfo;
        this.arg2 = event;
        this.listener = listener;
    }

    /**
     * General constructor for every selector except 12; the listener stays null.
     */
    public CallbackRunnable(Object target, Object arg1, Object arg2, int selector) {
        this.selector = selector;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.listener = null;
    }

    @Override
    public final void run() {
        switch (selector) {
            // Same check-then-send flow as the WebViewClient cases in ArgsCallbackRunnable, but
            // with only the view and the ClientCertRequest after the wrapper.
            case 0: {
                WebViewClientWrapper wrapper = (WebViewClientWrapper) target;
                WebView view = (WebView) arg1;
                ClientCertRequest request = (ClientCertRequest) arg2;
                WebViewClientProxy proxy = wrapper.proxy;
                HexByteFormatter reply = new HexByteFormatter(2);
                proxy.getClass();
                Intrinsics.checkNotNullParameter(view, "viewArg");
                Intrinsics.checkNotNullParameter(request, "requestArg");
                PurchaseBridge purchaseBridge = proxy.bridge;
                purchaseBridge.getClass();
                if (!((InstanceManager) purchaseBridge.pending).containsInstance(wrapper)) {
                    ErrorReporter.report("missing-instance-error", "Callback to `WebViewClient.onReceivedClientCertRequest` failed because native instance was not in the instance manager.", "");
                } else {
                    BinaryMessenger messenger = (BinaryMessenger) purchaseBridge.owner;
                    MessageCodec<Object> messageCodec = purchaseBridge.getHandler();
                    ChannelSender basicMessageChannel = new ChannelSender(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest", messageCodec, null, 23);
                    List args = CollectionsKt.listOf(new Object[]{wrapper, view, request});
                    basicMessageChannel.send(args, new ReplyCallbackAdapter(27, reply));
                }
                return;
            }
            // Same flow for requestLoading. The reply goes through adapter 28, where case 0 uses
            // 27, and each wraps its own HexByteFormatter(2).
            case 1: {
                WebViewClientWrapper wrapper = (WebViewClientWrapper) target;
                WebView view = (WebView) arg1;
                WebResourceRequest request = (WebResourceRequest) arg2;
                WebViewClientProxy proxy = wrapper.proxy;
                HexByteFormatter reply = new HexByteFormatter(2);
                proxy.getClass();
                Intrinsics.checkNotNullParameter(view, "webViewArg");
                Intrinsics.checkNotNullParameter(request, "requestArg");
                PurchaseBridge purchaseBridge = proxy.bridge;
                purchaseBridge.getClass();
                if (!((InstanceManager) purchaseBridge.pending).containsInstance(wrapper)) {
                    ErrorReporter.report("missing-instance-error", "Callback to `WebViewClient.requestLoading` failed because native instance was not in the instance manager.", "");
                } else {
                    BinaryMessenger messenger = (BinaryMessenger) purchaseBridge.owner;
                    MessageCodec<Object> messageCodec = purchaseBridge.getHandler();
                    ChannelSender basicMessageChannel = new ChannelSender(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading", messageCodec, null, 23);
                    List args = CollectionsKt.listOf(new Object[]{wrapper, view, request});
                    basicMessageChannel.send(args, new ReplyCallbackAdapter(28, reply));
                }
                return;
            }
            // This is the one reply case that tolerates a null result: the error is silently
            // dropped and the details argument is always null.
            case 2: {
                MethodChannel.Result result = (MethodChannel.Result) target;
                String code = (String) arg1;
                String message = (String) arg2;
                if (result != null) {
                    result.error(code, message, null);
                }
                return;
            }
            // Maps a payment result map to exactly one reply. Status "9000" calls success; any
            // other status calls error, with a code chosen by the status and details built from
            // linkedMap.
            case 3: {
                PaymentResultHandler handler = (PaymentResultHandler) target;
                Map result = (Map) arg1;
                // result must be non-null. arg2 is not checked, but LinkedHashMap.putAll throws on
                // a null map, so both maps are required.
                Checks.checkNotNull(result);
                Map<String, ?> map = (Map) arg2;
                // A missing status becomes the empty string. It matches no case, so it reaches the
                // default branch, where it yields a message that ends right after the colon.
                String status = (String) result.get("resultStatus");
                if (status == null) {
                    status = "";
                }
                // Keys from arg2 overwrite equal keys from result because they are added second.
                // For example, if both maps hold "memo", linkedMap keeps arg2's value.
                LinkedHashMap linkedMap = new LinkedHashMap();
                linkedMap.putAll(result);
                linkedMap.putAll(map);
                switch (status) {
                    case "9000": {
                        // The success map uses only known keys with fallbacks, not linkedMap. The
                        // whole arg2 map is nested under "diagnostics", and "message" falls back
                        // to fixed text while "raw_result" and "memo" fall back to "".
                        Pair2 pairSuccess = new Pair2("success", true);
                        String memo = (String) result.get("memo");
                        String message = memo != null ? memo : "Alipay payment completed.";
                        Pair2 messagePair = new Pair2("message", message);
                        String rawResult = (String) result.get("result");
                        String raw = rawResult != null ? rawResult : "";
                        Pair2 rawPair = new Pair2("raw_result", raw);
                        Pair2 statusPair = new Pair2("result_status", status);
                        String resultMemo = (String) result.get("memo");
                        String memoValue = resultMemo != null ? resultMemo : "";
                        Pair2 memoPair = new Pair2("memo", memoValue);
                        Pair2 diagnosticsPair = new Pair2("diagnostics", map);
                        Map resultMap = MapBuilder.mapOf(new Pair2[]{pairSuccess, messagePair, rawPair, statusPair, memoPair, diagnosticsPair});
                        handler.success(resultMap);
                        return;
                    }
                    case "8000": {
                        String memo = (String) result.get("memo");
                        String message = memo != null ? memo : "Alipay payment is processing.";
                        // A pending payment is reported through error, not success, with its own
                        // code so the caller can tell it apart from a failure.
                        handler.error("payment_pending", message, linkedMap);
                        return;
                    }
                    // Message precedence is: the trimmed, non-empty memo first, then the trimmed,
                    // non-empty raw result, then the fixed cancel text. For example, memo "  " and
                    // result " x " give the message "x".
                    case "6001": {
                        String message = "User cancelled Alipay payment.";
                        String memo = (String) result.get("memo");
                        if (memo != null) {
                            String trimmed = TextUtils2.trim(memo).toString();
                            if (trimmed != null) {
                                String trimmedCheck = trimmed.length() > 0 ? trimmed : null;
                                if (trimmedCheck != null) {
                                    message = trimmedCheck;
                                    handler.error("payment_cancelled", message, linkedMap);
                                    return;
                                }
                            }
                        }
                        String rawResult = (String) result.get("result");
                        if (rawResult != null) {
                            String trimmed2 = TextUtils2.trim(rawResult).toString();
                            if (trimmed2 != null) {
                                String trimmed3 = trimmed2.length() > 0 ? trimmed2 : null;
                                if (trimmed3 != null) {
                                    message = trimmed3;
                                }
                            }
                        }
                        handler.error("payment_cancelled", message, linkedMap);
                        return;
                    }
                    default: {
                        // A present memo is used as it is, even when empty. Only a missing memo
                        // builds the message from the status, e.g. status "123" gives a message
                        // ending in ": 123".
                        String message = (String) result.get("memo");
                        if (message == null) {
                            String statusString = status;
                            StringBuilder sb = new StringBuilder();
                            sb.append("Alipay payment failed: ");
                            sb.append(statusString);
                            message = sb.toString();
                        }
                        handler.error("alipay_pay_failed", message, linkedMap);
                        return;
                    }
                }
            }
            // Reports a thrown exception with the same error code as the default branch of case 3.
            // arg2 is passed as the details, and a null exception message falls back to fixed
            // text.
            case 4: {
                PaymentResultHandler handler = (PaymentResultHandler) target;
                Exception exception = (Exception) arg1;
                String message = exception.getMessage();
                if (message == null) {
                    message = "Alipay payment failed.";
                }
                handler.error("alipay_pay_failed", message, arg2);
                return;
            }
            case 5:
                // Passes the stored view and map straight to the static login-page layout method.
                AuthUiLayoutHelper.applyLoginPageLayout((AuthUiLayoutHelper) target, (View) arg1, (Map) arg2);
                return;
            // Any Throwable, including the missing-font-config RuntimeException, goes to
            // callback.onFailed and shuts the executor down. On success the executor stays
            // running, is set on the loader, and is also wrapped with the callback for load().
            case 6: {
                EmojiLoadTask task = (EmojiLoadTask) target;
                LoadCallback callback = (LoadCallback) arg1;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) arg2;
                try {
                    FontConfig config = FontConfigFactory.create(task.context);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader loader = config.loader;
                    // The executor is set while holding loader.lock, so code that reads it under
                    // the same lock sees the new value before load() starts.
                    synchronized (loader.lock) {
                        loader.executor = executor;
                    }
                    config.loader.load(new LoaderCallbackWrapper(callback, executor));
                } catch (Throwable e) {
                    callback.onFailed(e);
                    executor.shutdown();
                }
                return;
            }
            case 7:
                // arg1 is handed over as the object for the reflective call, with the string from
                // arg2 alongside the Method.
                NativeInteractiveH5Util.callNativeMethod((Method) target, arg1, (String) arg2);
                return;
            // Runs after a worker's future is done. It reads the reschedule flag, removes the
            // runner if it is still the one registered for its id, logs, and then notifies every
            // execution listener.
            case 8: {
                WorkProcessor processor = (WorkProcessor) target;
                Future future = (ResultFuture) arg1;
                WorkerRunner runner = (WorkerRunner) arg2;
                // Starts as true, so an interrupted or failed future counts as needing a
                // reschedule.
                boolean reschedule = true;
                try {
                    reschedule = (Boolean) future.get();
                } catch (InterruptedException | ExecutionException e) {
                    // reschedule stays true when the result is unavailable
                }
                // Cleanup and listener calls all happen under processor.lock, so no other holder
                // of that lock can see the runner removed before the listeners have been told.
                synchronized (processor.lock) {
                    WorkIdentifier id = WorkSpecIds.generationalIdOf(runner.workSpec);
                    String workSpecId = id.workSpecId;
                    // Reference comparison: if a different runner is now registered under the same
                    // workSpecId, it is left in place and only the listeners are told.
                    if (processor.getWorkerRunner(workSpecId) == runner) {
                        processor.cleanUpWorker(workSpecId);
                    }
                    WorkLogger.get()
                            .debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);
                    ArrayList listeners = processor.executionListeners;
                    // The size is read once, so a listener added during the loop is not called in
                    // this pass.
                    int size = listeners.size();
                    int index = 0;
                    while (index < size) {
                        Object listener = listeners.get(index);
                        index++;
                        ((ExecutionCallback) listener).onExecuted(id, reschedule);
                    }
                }
                return;
            }
            case 9: {
                GetRemoteConfigService service = (GetRemoteConfigService) target;
                String key = (String) arg1;
                // Passes the service, the callback from arg2 and the key from arg1 to the static
                // delivery method.
                GetRemoteConfigService.deliverFetchResult(service, (OnRemoteConfigReceivedData) arg2, key);
                return;
            }
            // Ends the held view transition on the container first, then marks the animation
            // effect complete on its operation. Reversing the order would report completion while
            // the view is still held in transition.
            case 10: {
                ViewGroup container = (ViewGroup) target;
                View view = (View) arg1;
                androidx.fragment.app.AnimationEffect effect = (androidx.fragment.app.AnimationEffect) arg2;
                Intrinsics.checkNotNullParameter(container, "$container");
                Intrinsics.checkNotNullParameter(effect, "this$0");
                container.endViewTransition(view);
                effect.animationInfo.operation.completeEffect(effect);
                return;
            }
            case 11: {
                Operation inOperation = (Operation) target;
                Operation outOperation = (Operation) arg1;
                androidx.fragment.app.SpecialEffectsInfo transitionInfo = (androidx.fragment.app.SpecialEffectsInfo) arg2;
                Fragment inFragment = inOperation.fragment;
                Fragment outFragment = outOperation.fragment;
                // When popping, the fragment leaving the screen supplies the enter-transition
                // callback; otherwise the incoming fragment does.
                boolean isPop = transitionInfo.isPop;
                FragmentTransitionImpl transitionImpl = androidx.fragment.app.FragmentTransition.PLATFORM_IMPL;
                Intrinsics.checkNotNullParameter(inFragment, "inFragment");
                Intrinsics.checkNotNullParameter(outFragment, "outFragment");
                if (isPop) {
                    outFragment.getEnterTransitionCallback();
                } else {
                    inFragment.getEnterTransitionCallback();
                }
                return;
            }
            // Looks the backend up by name. An unknown name logs a warning and reports an
            // IllegalArgumentException; otherwise the event is decorated, stored and scheduled
            // inside the guard's critical section, and null is reported.
            case 12: {
                EventScheduler scheduler = (EventScheduler) target;
                TransportInfo transportInfo = (TransportInfo) arg1;
                String backendName = transportInfo.backendName;
                EventData event = (EventData) arg2;
                scheduler.getClass();
                Logger logger = EventScheduler.LOGGER;
                // Every exception from lookup, decoration or storage is logged with its message
                // and handed to the listener, not rethrown.
                try {
                    TransportBackendApi backend = scheduler.backendRegistry.get(backendName);
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        listener.onSchedule(new IllegalArgumentException(message));
                    } else {
                        EventData decorated = ((DeliveryBackend) backend).decorate(event);
                        GuardApi guard = scheduler.guard;
                        // The critical section receives the decorated event, not the original one
                        // from arg2.
                        StoreAndScheduleSection criticalSection = new StoreAndScheduleSection(scheduler, transportInfo, decorated, 1);
                        ((EventStore) guard).runCriticalSection(criticalSection);
                        // onSchedule(null) runs only after runCriticalSection has returned without
                        // throwing. Any exception before this point, or from this call, goes to
                        // the catch below.
                        listener.onSchedule(null);
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    listener.onSchedule(e);
                }
                return;
            }
            // Rebuilds the tracker's period queue from the builder. Only a non-empty queue updates
            // the playing period (the queue head) and the reading period (arg2); an empty queue
            // keeps their old values.
            case 13: {
                PlayerInternals internals = (PlayerInternals) target;
                ImmutableList.Builder builder = (ImmutableList.Builder) arg1;
                MediaPeriodKey readingPeriod = (MediaPeriodKey) arg2;
                PlaybackAnalytics analytics = internals.analyticsCollector;
                ImmutableList queue = builder.build();
                PeriodQueueTracker tracker = analytics.queueTracker;
                PlayerApi player = analytics.player;
                player.getClass();
                tracker.getClass();
                tracker.mediaPeriodQueue = ImmutableList.copyOf(queue);
                if (!queue.isEmpty()) {
                    tracker.playingMediaPeriod = (MediaPeriodKey) queue.get(0);
                    // getClass() makes a null reading period throw, but only when the queue is
                    // non-empty.
                    readingPeriod.getClass();
                    tracker.readingMediaPeriod = readingPeriod;
                }
                // The current period is computed only when none is set yet, from the new queue,
                // the playing period and the stored period. An existing value is kept even if the
                // queue changed.
                if ((MediaPeriodKey) tracker.currentPlayerMediaPeriod == null) {
                    tracker.currentPlayerMediaPeriod = PeriodQueueTracker.findCurrentPlayerMediaPeriod(player, (ImmutableList) tracker.mediaPeriodQueue, (MediaPeriodKey) tracker.playingMediaPeriod, (TimelinePeriod) tracker.period);
                }
                // Timelines are refreshed on every call, from the player's current timeline.
                tracker.updateTimelines(((PlayerImpl) player).getCurrentTimeline());
                return;
            }
            case 14: {
                AudioTrack audioTrack = (AudioTrack) target;
                Handler handler = (Handler) arg1;
                AudioListenerHandle listener = (AudioListenerHandle) arg2;
                // flush and release come first. The finally block makes sure the released notice
                // and the count decrement still happen if either call throws.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    // The notice is posted only while the handler's looper thread is alive, so it
                    // is skipped once that thread has ended.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new TrackReleasedRunnable(18, listener));
                    }
                    synchronized (AudioSinkImpl.releaseExecutorLock) {
                        // pendingReleaseCount tracks releases still in flight. The finisher that
                        // drops it to 0 shuts down the shared executor and clears the field; with
                        // 2 pending, the second finisher does the shutdown. Holding the lock keeps
                        // two finishers from both seeing 0.
                        if (--AudioSinkImpl.pendingReleaseCount == 0) {
                            ExecutorService executor = AudioSinkImpl.releaseExecutor;
                            executor.getClass();
                            executor.shutdown();
                            AudioSinkImpl.releaseExecutor = null;
                        }
                    }
                }
                return;
            }
            // Reached for any selector without its own case, including 15 or more. It records arg1
            // as the transport; if the data channel has an interleaved listener, it registers that
            // listener under the channel's local port and marks RTP over TCP.
            default: {
                TransportCallback callback = (TransportCallback) target;
                String transport = (String) arg1;
                DataChannel channel = (DataChannel) arg2;
                RtspLoadInfo loadInfo = (RtspLoadInfo) callback.loaderWrapper.loadInfo;
                RtspPeriod period = loadInfo.mediaPeriod;
                loadInfo.transport = transport;
                InterleavedListener listener = channel.getInterleavedListener();
                if (listener != null) {
                    RtspClientImpl client = period.client;
                    int localPort = channel.getLocalPort();
                    client.messageChannel.interleavedListeners.put(localPort, listener);
                    period.rtpOverTcp = true;
                }
                // Called whether or not a listener was registered, so track setup is always
                // attempted once the transport is recorded.
                period.maybeSetupTracks();
                return;
            }
        }
    }
}
