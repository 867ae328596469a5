package app.bridge2;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.CoroutineWorker;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.ads.convert.config.BDConvertConfig;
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

import app.convert.ConvertSdkInitializer;
import io.flutter.plugin.common.MessageCodec;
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
    public final int kind;
    public final Object target;

    public DispatchRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Each kind expects target to be the type its branch casts to; any other type throws
     * ClassCastException. Kinds above 28 and below 0 fall to the default branch.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                B5.e_2 instanceManager = (B5.e_2) this.target;
                // When j is set, this pass returns without posting h again.
                if (instanceManager.j) {
                    return;
                }
                // Drop instances whose weak references were cleared and tell the Dart side to release them.
                while (true) {
                    IdentityWeakReference weakReference = (IdentityWeakReference) instanceManager.e.poll();
                    if (weakReference == null) {
                        // An empty queue ends the pass and posts h again after a delay of k, so
                        // reclaimed references keep being drained.
                        instanceManager.g.postDelayed(instanceManager.h, instanceManager.k);
                        return;
                    }
                    // Removal still works after the referent is gone, because the key's hash was
                    // fixed at construction and a cleared reference equals itself.
                    Long identifier = (Long) TypeIntrinsics.asMutableMap(instanceManager.f).remove(weakReference);
                    // A null identifier means no entry was found in f, so no release message is
                    // sent.
                    if (identifier != null) {
                        instanceManager.c.remove(identifier);
                        instanceManager.d.remove(identifier);
                        B5.i registrar = (B5.i) instanceManager.a.b;
                        B5.l_2 replyHandler = new B5.l_2(identifier.longValue());
                        new a2.h_2(registrar.a, "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference", (MessageCodec) B5.i.b.a(), null, 23).E(B2.g_2.J(identifier), new B5.g_2(0, replyHandler));
                    }
                }
            case 1:
                ((C0.d_2) this.target).h.d();
                return;
            case 2:
                C0.u_2 counterOwner = (C0.u_2) this.target;
                counterOwner.m--;
                return;
            case 3:
                C0.D_2 vsyncCallback = (C0.D_2) this.target;
                vsyncCallback.a.postVsyncCallback(vsyncCallback);
                return;
            case 4:
                Toast toast = (Toast) ((a2.c_2) this.target).c;
                if (toast != null) {
                    toast.show();
                }
                return;
            case 5:
                v3.e_2 future = (v3.e_2) this.target;
                // A cancelled future is skipped. get() on a finished future rethrows its failure,
                // which is handed to b.
                if (!future.isCancelled()) {
                    try {
                        future.get();
                    } catch (Exception e) {
                        U3.a_2.b(e);
                    }
                }
                return;
            case 6:
                ((Function0) this.target).invoke();
                return;
            case 7:
                Q.s_2 loader = (Q.s_2) this.target;
                // If h is already null there is nobody to report to, so the fetch is skipped.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    D.i fontInfo = loader.b();
                    int resultCode = fontInfo.f;
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any code other than 0 is thrown and reaches the failure path below.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    a2.h_2 metadataRepo;
                    try {
                        // The sections nest. Every beginSection is matched by exactly one
                        // endSection on every path, including the rethrow, so the trace stack
                        // stays balanced.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Trace.beginSection(R1.z_2.y("TypefaceCompat.createFromFontInfo"));
                        Typeface typefaceBuildTypeface;
                        try {
                            typefaceBuildTypeface = z.d_2.a.h(loader.a, new D.i[]{fontInfo}, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer fontBuffer = R1.z_2.u(loader.a, fontInfo.a);
                        // Both the typeface and the mapped buffer are required. A missing one
                        // counts as a failure.
                        if (fontBuffer == null || typefaceBuildTypeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new a2.h_2(typefaceBuildTypeface, p6.a_2.o(fontBuffer));
                        } catch (Throwable th) {
                            Trace.endSection();
                            throw th;
                        }
                        Trace.endSection();
                    } finally {
                        Trace.endSection();
                    }
                    // The fetch ran outside the lock, so h is read again under d before use.
                    synchronized (loader.d) {
                        l6.a_2 loadCallback = loader.h;
                        if (loadCallback != null) {
                            loadCallback.x(metadataRepo);
                        }
                    }
                    // a() runs after both a delivered result and a delivered failure.
                    loader.a();
                    return;
                } catch (Throwable th2) {
                    synchronized (loader.d) {
                        l6.a_2 failureCallback = loader.h;
                        if (failureCallback != null) {
                            failureCallback.w(th2);
                        }
                    }
                    loader.a();
                    return;
                }
            case 8:
                CoroutineWorker coroutineWorker = (CoroutineWorker) this.target;
                if (coroutineWorker.f.a instanceof c2.a_2) {
                    coroutineWorker.e.b(null);
                    return;
                }
                return;
            case 9:
                ((MethodChannel.Result) this.target).notImplemented();
                return;
            case 10:
                W4.e_2 taskHost = (W4.e_2) this.target;
                ArrayList arrayList = taskHost.f;
                // The head task runs before it is removed, so a task that throws stays queued. The
                // drain stops once l is non-null, leaving later tasks in f.
                while (!arrayList.isEmpty() && taskHost.l == null) {
                    Runnable runnable = ((X4.d_2) arrayList.get(0)).a;
                    runnable.run();
                    arrayList.remove(0);
                }
                return;
            case 11:
                R1.t_2 registration = (R1.t_2) this.target;
                ((Context) registration.b).unregisterReceiver((a0.a_2) registration.c);
                return;
            case 12:
                a0.a_2 receiver = (a0.a_2) this.target;
                if (receiver.c.a) {
                    receiver.a.a.Z(3, false);
                    return;
                }
                return;
            case 13:
                // ON_PAUSE is sent only when b is zero. ON_STOP also needs a to be zero and c to
                // be set, so a stop without an earlier pause in some pass is skipped.
                ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) this.target;
                int resumedCounter = lifecycleOwner.b;
                LifecycleRegistry registry = lifecycleOwner.f;
                if (resumedCounter == 0) {
                    lifecycleOwner.c = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycleOwner.a == 0 && lifecycleOwner.c) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    lifecycleOwner.d = true;
                }
                return;
            case 14:
                MainActivity activity = (MainActivity) this.target;
                try {
                    // Launch events are sent automatically, play sessions are on and logging is
                    // off.
                    BDConvertConfig config = new BDConvertConfig();
                    config.setAutoSendLaunchEvent(true);
                    config.setPlaySessionEnable(true);
                    config.setEnableLog(false);
                    config.setLifecycleCallback(new P2.c_2(29));
                    BDConvert bDConvert = BDConvert.INSTANCE;
                    Context applicationContext = activity.getApplicationContext();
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
                // Only the first report while a start is pending is delivered. Later reports find
                // initPending false and do nothing.
                if (ConvertSdkInitializer.initPending) {
                    ConvertSdkInitializer.initPending = false;
                    // A null target means success. -1 means failure and ends the error message
                    // with "-1".
                    ConvertSdkInitializer.initialized = num == null;
                    ArrayList arrayList2 = ConvertSdkInitializer.pendingResults;
                    List list = G5.f_2.e0(arrayList2);
                    // pendingResults is emptied before the callers are notified.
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
                c.i drawnExecutor = (c.i) this.target;
                Runnable runnable2 = drawnExecutor.b;
                // The stored task runs at most once and is then cleared. If it throws, it stays
                // set.
                if (runnable2 != null) {
                    runnable2.run();
                    drawnExecutor.b = null;
                    return;
                }
                return;
            case 17:
                c.n_2.a((c.n_2) this.target);
                return;
            case 18:
                c0.p listenerHolder = (c0.p) this.target;
                A0.g_2 listener = (A0.g_2) listenerHolder.a.get();
                if (listener != null) {
                    int networkType = listenerHolder.c.b();
                    A0.h_2 bandwidthMeter = listener.a;
                    synchronized (bandwidthMeter) {
                        // Updates happen only while n is 0 or e is set.
                        if (bandwidthMeter.n != 0 && !bandwidthMeter.e) {
                            return;
                        }
                        // An unchanged type with a known country does nothing.
                        if (bandwidthMeter.n == networkType && bandwidthMeter.o != null) {
                            return;
                        }
                        bandwidthMeter.n = networkType;
                        // For types 1, 0 and 8 the new type is stored, but the estimate and
                        // counters are left untouched.
                        if (networkType == 1 || networkType == 0 || networkType == 8) {
                            return;
                        }
                        // The country is resolved once and then kept in o.
                        if (bandwidthMeter.o == null) {
                            // Prefer the network country, fall back to the default locale.
                            Context context = bandwidthMeter.a;
                            String countryCode;
                            TelephonyManager telephonyManager;
                            String networkCountryIso;
                            if (context != null && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                                    && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                countryCode = B2.e_2.n(networkCountryIso);
                            } else {
                                countryCode = B2.e_2.n(Locale.getDefault().getCountry());
                            }
                            bandwidthMeter.o = countryCode;
                        }
                        bandwidthMeter.l = bandwidthMeter.a(networkType);
                        bandwidthMeter.d.getClass();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // The pending count i is reported with the time since h, or 0 when g is
                        // not positive, together with the new estimate l.
                        bandwidthMeter.b(bandwidthMeter.g > 0 ? (int) (elapsedRealtime - bandwidthMeter.h) : 0, bandwidthMeter.i, bandwidthMeter.l);
                        // h is reset to now and the counters and the percentile window are
                        // cleared, so earlier samples do not mix with the new type.
                        bandwidthMeter.h = elapsedRealtime;
                        bandwidthMeter.i = 0L;
                        bandwidthMeter.k = 0L;
                        bandwidthMeter.j = 0L;
                        A0.x slidingPercentile = bandwidthMeter.f;
                        slidingPercentile.a.clear();
                        slidingPercentile.c = -1;
                        slidingPercentile.d = 0;
                        slidingPercentile.e = 0;
                        return;
                    }
                }
                return;
            case 19:
                SolarEngineManager.b0((SELoginEventModel) this.target);
                return;
            case 20:
                ((SolarEngine) this.target).logout();
                return;
            case 21:
                SolarEngineManager.c((SEAppClickModel) this.target);
                return;
            case 22:
                SolarEngineManager.p((SEAppReEngagementModel) this.target);
                return;
            case 23:
                SolarEngineManager.D((SEPurchaseEventModel) this.target);
                return;
            case 24:
                SolarEngineManager.j((SEBaseFirstEventModel) this.target);
                return;
            case 25:
                SolarEngineManager.y((Uri) this.target);
                return;
            case 26:
                SolarEngineManager.S((SEAdClickEventModel) this.target);
                return;
            case 27:
                SolarEngineManager.E((SEAdImpEventModel) this.target);
                return;
            case 28:
                SolarEngineManager.m0((SECustomEventModel) this.target);
                return;
            // Handles kind 29 and every other value not listed above.
            default:
                SolarEngineManager.n((SEViewScreenModel) this.target);
                return;
        }
    }
}
