/*
 * Runs one of many small jobs chosen by an integer kind, casting target to the type that job
 * expects. The jobs cover several areas: releasing webview instances whose weak references were
 * cleared, loading emoji font metadata, process lifecycle pause/stop events, resetting the
 * bandwidth meter on a network change, and forwarding analytics events to SolarEngineManager.
 * Kinds 14 and 15 share the static state in ConvertSdkInitializer. When kind 14 fails to
 * initialise the conversion SDK, it posts a kind 15 runnable to the main handler, and that
 * runnable answers every queued MethodChannel result.
 */
package app.bridge2;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.FullyDrawnReporter;
import androidx.activity.ReportFullyDrawnExecutorImpl;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontInfo;
import androidx.emoji2.text.FontRequestMetadataLoader;
import androidx.emoji2.text.MetadataRepoLoaderCallback;
import androidx.emoji2.text.flatbuffer.MetadataList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.common.util.ListenerHolder;
import androidx.media3.exoplayer.AudioBecomingNoisyReceiver;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.upstream.SlidingPercentile;
import androidx.work.CoroutineWorker;
import androidx.work.impl.utils.futures.Cancellation;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.ads.convert.config.BDConvertConfig;
import com.google.common.base.Ascii;
import com.reyun.solar.engine.SolarEngineManager;
import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.infos.SEAdClickEventModel;
import com.reyun.solar.engine.infos.SEAdImpEventModel;
import com.reyun.solar.engine.infos.SEAppClickModel;
import com.reyun.solar.engine.infos.SEAppReEngagementModel;
import com.reyun.solar.engine.infos.SEBaseFirstEventModel;
import com.reyun.solar.engine.infos.SECustomEventModel;
import com.reyun.solar.engine.infos.SELoginEventModel;
import com.reyun.solar.engine.infos.SEPurchaseEventModel;
import com.reyun.solar.engine.infos.SEViewScreenModel;
import com.tl.beeshow.MainActivity;

import app.callbacks.LifecycleCallback;
import app.callbacks.ListenerOwner;
import app.channel.MessageChannelOrMetadataRepo;
import app.concurrent.BackgroundFailures;
import app.concurrent.PendingTaskCounter;
import app.concurrent.QueuedTask;
import app.concurrent.TaskFuture;
import app.concurrent.TaskQueueHost;
import app.convert.ConvertSdkInitializer;
import app.graphics.VsyncFrameCallback;
import app.media.BandwidthMeterNetworkListener;
import app.media.ReceiverRegistration;
import app.ui.PendingToast;
import io.flutter.plugin.common.MessageCodec;
import kotlin.collections.CollectionsKt;
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManager;
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManagerApi;
import io.flutter.plugins.webviewflutter.PigeonReplyHandler;
import io.flutter.plugins.webviewflutter.RemoveStrongReferenceCallback;
import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Runs one of several small tasks, selected by {@code kind}, against {@code target}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 to 28 each have their own case, and any other value, negative ones included, falls
     * to the default branch. target must have the runtime type that the chosen case casts to, or
     * run throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    /**
     * Nothing is checked here, so a wrong kind/target pairing only fails when run executes.
     */
    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AndroidWebkitLibraryPigeonInstanceManager instanceManager = (AndroidWebkitLibraryPigeonInstanceManager) this.target;
                // When hasFinalizationListenerStopped is set, this pass returns without posting
                // releaseAllFinalizedInstancesRunnable again.
                if (instanceManager.hasFinalizationListenerStopped) {
                    return;
                }
                // Drop instances whose weak references were cleared and tell the Dart side to release them.
                while (true) {
                    // poll does not block and returns null once no cleared reference is waiting.
                    IdentityWeakReference weakReference = (IdentityWeakReference) instanceManager.referenceQueue.poll();
                    if (weakReference == null) {
                        // An empty queue ends the pass and posts releaseAllFinalizedInstancesRunnable
                        // again after a delay of clearFinalizedWeakReferencesInterval, so reclaimed
                        // references keep being drained.
                        instanceManager.handler.postDelayed(instanceManager.releaseAllFinalizedInstancesRunnable, instanceManager.clearFinalizedWeakReferencesInterval);
                        return;
                    }
                    // The lookup works after the referent is gone because IdentityWeakReference
                    // hashes by the stored identity hash, and a cleared reference equals only
                    // itself, so this exact key object is matched.
                    Long identifier = (Long) TypeIntrinsics.asMutableMap(instanceManager.weakReferencesToIdentifiers).remove(weakReference);
                    // A null identifier means no entry was found in weakReferencesToIdentifiers, so
                    // no release message is sent.
                    if (identifier != null) {
                        // Both maps are cleared by identifier so the instance cannot be looked up
                        // again on the Java side before Dart is told.
                        instanceManager.weakInstances.remove(identifier);
                        instanceManager.strongInstances.remove(identifier);
                        AndroidWebkitLibraryPigeonInstanceManagerApi api = (AndroidWebkitLibraryPigeonInstanceManagerApi) instanceManager.finalizationListener.api;
                        RemoveStrongReferenceCallback callback = new RemoveStrongReferenceCallback(identifier.longValue());
                        // Sends a one-element list holding the identifier over the
                        // removeStrongReference channel, and the reply is routed through
                        // PigeonReplyHandler to the callback for that identifier.
                        new MessageChannelOrMetadataRepo(api.binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference", (MessageCodec) AndroidWebkitLibraryPigeonInstanceManagerApi.codec.getValue(), null, 23).send(CollectionsKt.listOf(identifier), new PigeonReplyHandler(0, callback));
                    }
                }
            // Case 0 leaves only through its returns, so control never falls into this case.
            case 1:
                ((ListenerOwner) this.target).listener.onNotified();
                return;
            case 2:
                PendingTaskCounter counterOwner = (PendingTaskCounter) this.target;
                // Each run of kind 2 lowers pendingTasks by exactly one.
                counterOwner.pendingTasks--;
                return;
            case 3:
                VsyncFrameCallback vsyncCallback = (VsyncFrameCallback) this.target;
                // Posting the callback object itself makes it run again on the next vsync.
                vsyncCallback.choreographer.postVsyncCallback(vsyncCallback);
                return;
            case 4:
                // A null toast means there is nothing to show, and the PendingToast is left
                // unchanged.
                Toast toast = (Toast) ((PendingToast) this.target).toast;
                if (toast != null) {
                    toast.show();
                }
                return;
            case 5:
                TaskFuture future = (TaskFuture) this.target;
                // A cancelled future is skipped. get() on a finished future rethrows its failure,
                // which is handed to BackgroundFailures.report.
                if (!future.isCancelled()) {
                    try {
                        future.get();
                    } catch (Exception e) {
                        BackgroundFailures.report(e);
                    }
                }
                return;
            case 6:
                ((Function0) this.target).invoke();
                return;
            case 7:
                // Fetches the font, builds a Typeface and a metadata repository from it, then
                // reports the outcome to mCallback under mLock, and calls cleanUp afterwards in
                // either case.
                FontRequestMetadataLoader loader = (FontRequestMetadataLoader) this.target;
                // If mCallback is already null there is nobody to report to, so the fetch is
                // skipped.
                synchronized (loader.mLock) {
                    if (loader.mCallback == null) {
                        return;
                    }
                }
                try {
                    FontInfo fontInfo = loader.fetchFonts();
                    int resultCode = fontInfo.mResultCode;
                    if (resultCode == 2) {
                        synchronized (loader.mLock) {
                        }
                    }
                    // Any code other than 0 becomes an exception that the outer catch passes to
                    // onFailed. For example, a result code of 1 yields the message "fetchFonts
                    // result is not OK. (1)".
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    MessageChannelOrMetadataRepo metadataRepo;
                    try {
                        // The trace sections nest. The outer section is closed by the final
                        // finally, the createFromFontInfo section by its own finally, and
                        // MetadataRepo.create on both the throwing and normal paths, so every
                        // begin has a matching end.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Trace.beginSection(TypefaceCompatUtil.truncatedTraceSectionLabel("TypefaceCompat.createFromFontInfo"));
                        Typeface typefaceBuildTypeface;
                        try {
                            // A single-element FontInfo array is passed with style 0.
                            typefaceBuildTypeface = TypefaceCompat.sTypefaceCompatImpl.createFromFontInfo(loader.mContext, new FontInfo[]{fontInfo}, 0);
                        } finally {
                            Trace.endSection();
                        }
                        // The font file at mUri is memory-mapped. If the mapping or the typeface
                        // is null, the failure path with "Unable to open file." is taken.
                        MappedByteBuffer fontBuffer = TypefaceCompatUtil.mmap(loader.mContext, fontInfo.mUri);
                        if (fontBuffer == null || typefaceBuildTypeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            // The repository pairs the typeface with the metadata list read from
                            // the root of the mapped buffer.
                            metadataRepo = new MessageChannelOrMetadataRepo(typefaceBuildTypeface, MetadataList.getRootAsMetadataList(fontBuffer));
                        } catch (Throwable th) {
                            Trace.endSection();
                            throw th;
                        }
                        Trace.endSection();
                    } finally {
                        Trace.endSection();
                    }
                    // The fetch ran outside the lock, so mCallback is read again under mLock before
                    // use.
                    synchronized (loader.mLock) {
                        MetadataRepoLoaderCallback loadCallback = loader.mCallback;
                        if (loadCallback != null) {
                            loadCallback.onLoaded(metadataRepo);
                        }
                    }
                    // cleanUp() runs after both a delivered result and a delivered failure.
                    loader.cleanUp();
                    return;
                } catch (Throwable failure) {
                    synchronized (loader.mLock) {
                        MetadataRepoLoaderCallback failureCallback = loader.mCallback;
                        if (failureCallback != null) {
                            failureCallback.onFailed(failure);
                        }
                    }
                    loader.cleanUp();
                    return;
                }
            case 8:
                CoroutineWorker coroutineWorker = (CoroutineWorker) this.target;
                // The job is cancelled only when the future's value is a Cancellation, and any
                // other value leaves the worker alone.
                if (coroutineWorker.future.value instanceof Cancellation) {
                    coroutineWorker.job.cancel(null);
                    return;
                }
                return;
            case 9:
                ((MethodChannel.Result) this.target).notImplemented();
                return;
            case 10:
                TaskQueueHost taskHost = (TaskQueueHost) this.target;
                // tasks is the live shared list, so tasks that a running task adds are drained by
                // this same loop.
                ArrayList tasks = taskHost.tasks;
                // The head task runs before it is removed, so a task that throws stays queued. The
                // drain stops once stopMarker is non-null, leaving later tasks in tasks.
                while (!tasks.isEmpty() && taskHost.stopMarker == null) {
                    Runnable runnable = ((QueuedTask) tasks.get(0)).runnable;
                    runnable.run();
                    tasks.remove(0);
                }
                return;
            case 11:
                ReceiverRegistration registration = (ReceiverRegistration) this.target;
                ((Context) registration.context).unregisterReceiver((AudioBecomingNoisyReceiver) registration.receiver);
                return;
            case 12:
                AudioBecomingNoisyReceiver receiver = (AudioBecomingNoisyReceiver) this.target;
                // Playback is told to stop playing when ready only while the manager reports the
                // receiver as registered.
                if (receiver.manager.receiverRegistered) {
                    receiver.listener.player.updatePlayWhenReady(3, false);
                    return;
                }
                return;
            case 13:
                // ON_PAUSE is sent only when resumedCounter is zero. ON_STOP also needs startedCounter
                // to be zero and pauseSent to be set, so a stop without an earlier pause in some pass
                // is skipped.
                ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) this.target;
                // The counters are read when the runnable executes, not when it was posted, so a
                // resume in between prevents the pause.
                int resumedCounter = lifecycleOwner.resumedCounter;
                LifecycleRegistry registry = lifecycleOwner.registry;
                if (resumedCounter == 0) {
                    lifecycleOwner.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycleOwner.startedCounter == 0 && lifecycleOwner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    lifecycleOwner.stopSent = true;
                }
                return;
            case 14:
                // Initialises the conversion SDK with automatic launch events, play sessions
                // enabled, logging off and a LifecycleCallback, using the application context.
                MainActivity activity = (MainActivity) this.target;
                try {
                    BDConvertConfig config = new BDConvertConfig();
                    config.setAutoSendLaunchEvent(true);
                    config.setPlaySessionEnable(true);
                    config.setEnableLog(false);
                    config.setLifecycleCallback(new LifecycleCallback(29));
                    BDConvert bDConvert = BDConvert.INSTANCE;
                    Context applicationContext = activity.getApplicationContext();
                    // A null application context throws here, and the catch turns that into a kind
                    // 15 failure.
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    bDConvert.init(applicationContext, config, activity);
                    return;
                } catch (Exception e) {
                    // Report the failed initialization to the waiting callers on the main thread.
                    ConvertSdkInitializer.mainHandler.post(new DispatchRunnable(15, -1));
                    return;
                }
            case 15:
                Integer num = (Integer) this.target;
                // initPending makes only the first completion settle the waiting results, and
                // later kind 15 runs do nothing.
                if (ConvertSdkInitializer.initPending) {
                    ConvertSdkInitializer.initPending = false;
                    // A null target means success. For example, target -1 from kind 14 sets
                    // initialized to false, so each waiting result receives the error code
                    // sdk_init_failed with -1 appended.
                    ConvertSdkInitializer.initialized = num == null;
                    ArrayList arrayList2 = ConvertSdkInitializer.pendingResults;
                    // The list is copied and then cleared, so results queued while callbacks run
                    // go into the cleared list, and each copied result gets exactly one reply
                    // here.
                    List list = CollectionsKt.toMutableList(arrayList2);
                    arrayList2.clear();
                    for (MethodChannel.Result result : (List<MethodChannel.Result>) list) {
                        if (ConvertSdkInitializer.initialized) {
                            result.success("started");
                        } else {
                            result.error("sdk_init_failed", "巨量 SDK 初始化失败：" + num, null);
                        }
                    }
                    return;
                }
                return;
            case 16:
                ReportFullyDrawnExecutorImpl drawnExecutor = (ReportFullyDrawnExecutorImpl) this.target;
                // The runnable runs once and is then cleared. If it throws, currentRunnable stays
                // set.
                Runnable drawnTask = drawnExecutor.currentRunnable;
                if (drawnTask != null) {
                    drawnTask.run();
                    drawnExecutor.currentRunnable = null;
                    return;
                }
                return;
            case 17:
                // Delegates entirely to FullyDrawnReporter.reportRunnable for this reporter.
                FullyDrawnReporter.reportRunnable((FullyDrawnReporter) this.target);
                return;
            case 18:
                ListenerHolder listenerHolder = (ListenerHolder) this.target;
                // When listener.get() returns null there is nothing to update, and the network
                // type is not queried.
                BandwidthMeterNetworkListener listener = (BandwidthMeterNetworkListener) listenerHolder.listener.get();
                if (listener != null) {
                    // The network type is queried before taking the meter's lock.
                    int networkType = listenerHolder.observer.getNetworkType();
                    DefaultBandwidthMeter bandwidthMeter = listener.bandwidthMeter;
                    synchronized (bandwidthMeter) {
                        // Updates happen only while networkType is 0 or resetOnNetworkTypeChange is
                        // set.
                        if (bandwidthMeter.networkType != 0 && !bandwidthMeter.resetOnNetworkTypeChange) {
                            return;
                        }
                        // An unchanged type with a country already resolved is a no-op.
                        if (bandwidthMeter.networkType == networkType && bandwidthMeter.countryCode != null) {
                            return;
                        }
                        // The type is stored before the early return, so types 0, 1 and 8 are
                        // recorded without a reset. For example, type 8 is saved and
                        // bitrateEstimate keeps its old value.
                        bandwidthMeter.networkType = networkType;
                        if (networkType == 1 || networkType == 0 || networkType == 8) {
                            return;
                        }
                        // The country is resolved once and then kept in countryCode.
                        if (bandwidthMeter.countryCode == null) {
                            // Prefer the network country, fall back to the default locale.
                            Context context = bandwidthMeter.context;
                            String countryCode;
                            TelephonyManager telephonyManager;
                            String networkCountryIso;
                            if (context != null && (telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)) != null
                                    && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                // Ascii.toUpperCase changes only ASCII letters, so the stored code
                                // is an upper-case form of the ISO string.
                                countryCode = Ascii.toUpperCase(networkCountryIso);
                            } else {
                                countryCode = Ascii.toUpperCase(Locale.getDefault().getCountry());
                            }
                            bandwidthMeter.countryCode = countryCode;
                        }
                        // The estimate restarts from the initial value for the new network type.
                        bandwidthMeter.bitrateEstimate = bandwidthMeter.getInitialBitrateEstimateForNetworkType(networkType);
                        // Calling getClass throws NullPointerException if clock is null and has no
                        // other effect.
                        bandwidthMeter.clock.getClass();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // The pending sampleBytesTransferred is reported with the time since
                        // sampleStartTimeMs, or 0 when streamCount is not positive, together with
                        // the new bitrateEstimate.
                        bandwidthMeter.maybeNotifyBandwidthSample(bandwidthMeter.streamCount > 0 ? (int) (elapsedRealtime - bandwidthMeter.sampleStartTimeMs) : 0, bandwidthMeter.sampleBytesTransferred, bandwidthMeter.bitrateEstimate);
                        // sampleStartTimeMs is reset to now and the counters and the percentile
                        // window are cleared, so earlier samples do not mix with the new type.
                        bandwidthMeter.sampleStartTimeMs = elapsedRealtime;
                        bandwidthMeter.sampleBytesTransferred = 0L;
                        bandwidthMeter.totalBytesTransferred = 0L;
                        bandwidthMeter.totalElapsedTimeMs = 0L;
                        SlidingPercentile slidingPercentile = bandwidthMeter.slidingPercentile;
                        // These assignments return the sliding percentile to its empty starting
                        // state.
                        slidingPercentile.samples.clear();
                        slidingPercentile.currentSortOrder = -1;
                        slidingPercentile.nextSampleIndex = 0;
                        slidingPercentile.totalWeight = 0;
                        return;
                    }
                }
                return;
            case 19:
                // Cases 19 to 28 and the default hand target to SolarEngineManager or SolarEngine,
                // and the cast decides which event is recorded.
                SolarEngineManager.recordLoginEvent((SELoginEventModel) this.target);
                return;
            case 20:
                ((SolarEngine) this.target).logout();
                return;
            case 21:
                SolarEngineManager.recordAppClickEvent((SEAppClickModel) this.target);
                return;
            case 22:
                SolarEngineManager.recordReEngagementEvent((SEAppReEngagementModel) this.target);
                return;
            case 23:
                SolarEngineManager.recordPurchaseEvent((SEPurchaseEventModel) this.target);
                return;
            case 24:
                SolarEngineManager.recordFirstEvent((SEBaseFirstEventModel) this.target);
                return;
            case 25:
                SolarEngineManager.openDeeplink((Uri) this.target);
                return;
            case 26:
                SolarEngineManager.recordAdClickEvent((SEAdClickEventModel) this.target);
                return;
            case 27:
                SolarEngineManager.recordAdImpressionEvent((SEAdImpEventModel) this.target);
                return;
            case 28:
                SolarEngineManager.recordCustomEvent((SECustomEventModel) this.target);
                return;
            default:
                // Every kind without its own case ends here, including 29 and any larger or
                // negative value.
                SolarEngineManager.recordViewScreenEvent((SEViewScreenModel) this.target);
                return;
        }
    }
}
