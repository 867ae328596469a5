/*
 * Wraps many unrelated roles behind one set of interfaces: the int kind fixed at construction
 * decides what target and payload hold, and each method casts those two fields to the types its
 * role expects. A method called on a holder built for a different role hits a failing cast. The
 * roles include a MediaCodec wrapper, a MediaPlayer wrapper that reports to a PlayerCore, a
 * billing event logger that builds events around a log context and sends them through a
 * BillingTransport, WorkManager tag queries and stop-work dispatch, Flutter channel registration,
 * Glide data-fetch callbacks and lazily built span text. Most constructors set kind, target and
 * payload in one step; the int-only constructor fills kind-specific defaults afterwards.
 */
package app.holder;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.Surface;

import androidx.work.impl.WorkDatabase_Impl;

import api.StatusException;

import audio.AudioSettings;

import backend.BackendConfig;
import backend.BackendFactory;

import billing.BillingResponse;
import billing.ResultCallback;

import channel.ChannelMode;
import channel.ChannelUtils;

import clients.ApiClientBuilder;

import codec.FrameListenerAdapter;
import codec.PlayerControl;

import collections.CompactMap;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.play_billing.B0_2;
import com.google.android.gms.internal.play_billing.D1_2;
import com.google.android.gms.internal.play_billing.F1_2;
import com.google.android.gms.internal.play_billing.G1_2;
import com.google.android.gms.internal.play_billing.h1_2;
import com.google.android.gms.internal.play_billing.i1_2;
import com.google.android.gms.internal.play_billing.k1_2;
import com.google.android.gms.internal.play_billing.m1_2;
import com.google.android.gms.internal.play_billing.n1;
import com.google.android.gms.internal.play_billing.o1_2;
import com.google.android.gms.internal.play_billing.q1_2;
import com.google.android.gms.internal.play_billing.r1_2;
import com.google.android.gms.internal.play_billing.s1_2;
import com.google.android.gms.internal.play_billing.t_2;
import com.google.android.gms.internal.play_billing.v1_2;
import com.google.android.gms.internal.play_billing.x1_2;
import com.google.android.gms.internal.play_billing.y1_2;
import com.google.android.gms.internal.play_billing.z1_2;

import common.ContextHolder;
import common.StateChecks;

import completion.ResultSink;

import connectivity.ConnectionSource;

import crypto.CryptoData;

import destination.UploadDestination;

import dispatch.CallbackHolder;
import dispatch.DispatchTask;

import encoding.PayloadEncoding;

import events.EventSinkHolder;

import fetch.CachePolicy;
import fetch.SourceLoadJob;

import handlers.CallHandler;

import inject.InstanceProvider;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.JSONMethodCodec;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import keys.KeyFactory;
import keys.KeyOrClock;

import logging.BillingTransport;

import media.RendererCounters;

import model.LoadRequest;

import player.BufferingListener;
import player.CompletionListener;
import player.ErrorListener;
import player.PlaybackControl;
import player.PlayerCore;
import player.PreparedListener;
import player.SeekCompleteListener;

import policy.SpanMetrics;
import policy.ThreadPolicy;

import providers.LazyProvider;

import render.FrameCallback;

import scheduling.Clocks;
import scheduling.EventStore;
import scheduling.UploadScheduler;

import shared.SharedComponents;

import source.ResultSource;

import sources.PlayerSource;

import sqlite.PooledQuery;

import tasks.StopWorkTask;

import telemetry.TelemetryClient;

import text.MediaControl;
import text.SpanConfig;
import text.SpanWrapper;
import text.SpannableWrapper;

import transform.EventTransformer;

import transport.EventContext;
import transport.EventRuntime;

import video.VideoErrorEvent;
import video.VideoEvent;

import work.WorkId;
import work.WorkProcessor;

/**
 * Constructor to kind pairs in this class: WorkDatabase_Impl gives 0, WorkProcessor with executor
 * gives 5, Context with log context gives 6, ChannelMode gives 8, SourceLoadJob gives 10,
 * ApiClientBuilder gives 13, a BinaryMessenger alone gives 16, with a PackageManager gives 17,
 * MediaCodec gives 18, PlayerCore gives 19 and ConnectionSource gives 20; kinds 9, 14, 15, 21 and
 * 22 come from the int-only constructor.
 */
public final class MultiTypeHolder implements MediaControl, ResultCallback, ResultSource, com.bumptech.glide.load.data.DataFetcher.DataCallback, PlayerControl, PlaybackControl {
    /**
     * Static, so a single value is shared by every holder whatever its kind.
     */
    public static TelemetryClient telemetryClient;
    /**
     * Final role selector; switch statements in the int-only constructor, get() and release()
     * branch on it.
     */
    public final int kind;
    /**
     * Meaning depends on kind, for example a MediaCodec for kind 18, a PlayerCore for kind 19, the
     * billing log context for kind 6; several methods replace it after construction.
     */
    public Object target;
    public Object payload;


    // base constructor
    public MultiTypeHolder(int kind, Object target, Object payload) {
        // Stores the arguments unchanged; the int-only constructor relies on this running first
        // and then overwriting the nulls it passes.
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }


    public MultiTypeHolder(int kind) {
        this(kind, null, null);

        // Kinds not listed keep both fields null; the defaults match what later methods cast to,
        // e.g. kind 9's HashMap feeds getUnmodifiableMap, kind 14's two maps feed notifyCallbacks
        // and kind 22's list feeds dispatchVideoEvents.
        switch(kind){
            case 9:
                this.target = new HashMap<>();
                return;
            case 14:
                // Synchronized wrappers lock on themselves, which is why notifyCallbacks can
                // synchronize on these same map objects while copying them.
                this.target = Collections.synchronizedMap(new WeakHashMap<>());
                this.payload = Collections.synchronizedMap(new WeakHashMap<>());
                return;
            case 15:
                this.target = new SparseIntArray();
                this.payload = SpanMetrics.DEFAULT;
                return;
            case 21:
                this.target = new AtomicReference();
                this.payload = new CompactMap(0);
                return;
            case 22:
                this.payload = new ArrayList();
                return;
            default:
                return;
        }
    }

    /**
     * The listener is wrapped in a FrameListenerAdapter that also receives this holder, and
     * callbacks are delivered on the given handler.
     */
    @Override
    public void setFrameRenderedListener(FrameCallback listener, Handler handler) {
        ((MediaCodec) this.target).setOnFrameRenderedListener(new FrameListenerAdapter(this, listener, 1), handler);
    }

    @Override
    public void subscribeVendorParameters(ArrayList names) {
        ((MediaCodec) this.target).subscribeToVendorParameters(names);
    }

    @Override
    public void unsubscribeVendorParameters(ArrayList names) {
        ((MediaCodec) this.target).unsubscribeFromVendorParameters(names);
    }

    /**
     * payload is cast to Boolean before the null test, so this expects payload to be either null
     * or a Boolean.
     */
    public boolean hasPayload() {
        return ((Boolean) this.payload) != null;
    }


    public void notifyListeners(RendererCounters counters) {
        // waits for pending counter updates
        synchronized (counters) {
        }

        // target must be a Handler here; with a null handler nothing is posted, otherwise the
        // DispatchTask runs later on that handler's thread rather than on the caller's.
        Handler handler = (Handler) this.target;

        if (handler != null) {
            handler.post(new DispatchTask(3, this, counters));
        }
    }

    /**
     * Built once and cached in payload: the first call copies the HashMap in target, and later
     * changes to target are not seen by callers afterwards. The synchronized method keeps two
     * first calls from racing to build separate copies.
     */
    public synchronized Map getUnmodifiableMap() {
        if (((Map) this.payload) == null) {
            this.payload = Collections.unmodifiableMap(new HashMap((HashMap) this.target));
        }

        return (Map) this.payload;
    }


    public ArrayList getTagsForWorkSpec(String workSpecId) {
        WorkDatabase_Impl database = (WorkDatabase_Impl) this.target;
        // The single placeholder is parameter index 1, matching the bind calls below.
        PooledQuery statement = PooledQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");

        // A null id is bound as SQL NULL, and since NULL never compares equal in the WHERE clause
        // the result is an empty list.
        if (workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, workSpecId);
        }

        database.assertNotSuspendingTransaction();

        // Runs with the database's query method after the check above.
        Cursor cursor = database.query(statement);
        try {
            // The list is sized to the row count; a NULL tag column is added as a null entry
            // rather than skipped.
            ArrayList tags = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                tags.add(cursor.isNull(0) ? null : cursor.getString(0));
            }

            return tags;
        } finally {
            // Closing the cursor and releasing the pooled statement happen even if reading a row
            // throws, so the pooled query is returned either way.
            cursor.close();
            statement.release();
        }
    }


    public void dispatchVideoEvents() {
        // payload holds the queued events, filled elsewhere; kind 22 starts it as an empty
        // ArrayList.
        ArrayList events = (ArrayList) this.payload;

        // With no sink the method returns before the clear below, so queued events stay until a
        // later call finds a sink.
        if ((EventSinkHolder) target == null) {
            return;
        }

        for (Object o : events) {
            // Error events go out through error with code "VideoError" and the event's message;
            // every other entry is passed as a VideoEvent to success.
            if (o instanceof VideoErrorEvent) {
                VideoErrorEvent errorEvent = (VideoErrorEvent) o;
                EventSinkHolder holder = (EventSinkHolder) target;
                ((EventChannel.EventSink) holder.sink).error("VideoError", errorEvent.message, null);
            } else {
                EventSinkHolder holder = (EventSinkHolder) target;
                VideoEvent event = (VideoEvent) o;
                ((EventChannel.EventSink) holder.sink).success(event);
            }
        }

        // Clearing after the loop means every event in the list is delivered once before being
        // dropped.
        events.clear();
    }

    /**
     * Despite the name, the task handed to the executor in payload is a StopWorkTask built with
     * the processor in target, the given id, false and the reason; the id is checked for null
     * before anything is queued.
     */
    public void enqueueWorkSpec(WorkId workSpecId, int reason) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        ((SchedulerQueue) this.payload).execute(new StopWorkTask((WorkProcessor) target, workSpecId, false, reason));
    }

    public void notifyCallbacks(boolean force, Status status) {
        HashMap map;

        // Each map is copied under its own lock so the loops below iterate a stable snapshot while
        // other threads may change the originals.
        synchronized ((Map) this.target) {
            map = new HashMap((Map) this.target);
        }

        HashMap resultSinks;

        synchronized ((Map) this.payload) {
            resultSinks = new HashMap((Map) this.payload);
        }

        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (force || ((Boolean) entry.getValue()).booleanValue()) {
                // keys of this map can never be notified
                entry.getKey().getClass();
                throw new ClassCastException();
            }
        }

        // A sink is failed when force is set or its map value is true; for example with force
        // false, a sink mapped to false is left untouched and one mapped to true receives a
        // StatusException wrapping status.
        for (Map.Entry sinkEntry : (Set<Map.Entry>) resultSinks.entrySet()) {
            if (force || ((Boolean) sinkEntry.getValue()).booleanValue()) {
                ((ResultSink) sinkEntry.getKey()).fail(new StatusException(status));
            }
        }
    }

    /**
     * Uses the log context currently held in target; any Throwable is caught and logged under
     * "BillingLogger", so logging never propagates an error to the caller.
     */
    public void logEvent(i1_2 type) {
        try {
            logEventInternal(type, (s1_2)this.target);
        }
        catch (Throwable error) {
            t_2.i("BillingLogger", "Unable to log.", error);
        }
    }

    /**
     * A null event is ignored silently. Otherwise one event is built around playLog and the event,
     * then sent through the BillingTransport in payload; failures are caught and logged.
     */
    public void logEventInternal(i1_2 playEvent, s1_2 playLog) {
        if (playEvent == null) {
            return;
        }

        try {
            y1_2 eventBuilder = z1_2.q();
            eventBuilder.d(playLog);
            eventBuilder.c();
            z1_2.r((z1_2) eventBuilder.b, playEvent);
            z1_2 event = (z1_2) eventBuilder.a();
            ((BillingTransport)this.payload).send(event);
        }
        catch (Throwable error) {
            t_2.i("BillingLogger", "Unable to log.", error);
        }
    }
    /**
     * loggingContext is written into a rebuilt copy of the log context and that copy is stored
     * back into target, so it persists for all later events from this holder.
     */
    public void logEventWithDuration(i1_2 type, int loggingContext, long durationMillis) {
        try {
            r1_2 builder = (r1_2)(((s1_2)this.target).l());
            builder.c();
            s1_2.B((s1_2) builder.b, loggingContext);
            this.target = (s1_2)builder.a();
            s1_2 log = (s1_2)this.target;

            // A non-zero duration goes only into a per-call copy that is not stored, so the next
            // event starts without it; with durationMillis 0 the stored context itself is used.
            if (durationMillis != 0L) {
                builder = (r1_2)log.l();
                builder.f(durationMillis);
                log = (s1_2)builder.a();
            }

            logEventInternal(type, log);
        }
        catch (Throwable error) {
            t_2.i("BillingLogger", "Unable to log.", error);
        }
    }

    /**
     * The isTrue flag is written into a rebuilt copy of the event type; target is read but never
     * replaced here, unlike the loggingContext variants.
     */
    public void logEventWithFlag(i1_2 type, long durationMillis, boolean isTrue) {
        try {
            h1_2 builder = (h1_2)type.l();
            v1_2 builder2 = (v1_2)type.t().l();
            builder2.c();
            x1_2.p((x1_2) builder2.b, isTrue);
            builder.c();
            i1_2.o((i1_2) builder.b, (x1_2)builder2.a());
            type = (i1_2)builder.a();

            s1_2 log;
            // Same duration rule as logEventWithDuration: 0 means the stored context is sent as
            // is, any other value goes only into a copy for this event.
            if (durationMillis == 0L) {
                log = (s1_2)this.target;
            } else {
                r1_2 durationBuilder = (r1_2)((s1_2)this.target).l();
                durationBuilder.f(durationMillis);
                log = (s1_2)durationBuilder.a();
            }
            logEventInternal(type, log);

        } catch (Throwable error) {
            t_2.i("BillingLogger", "Unable to log.", error);
        }
    }

    /**
     * Combines the two previous methods: loggingContext is stored back into target first, so the
     * duration copy below is derived from the updated context.
     */
    public void logEventWithDurationAndFlag(i1_2 type, int loggingContext, long durationMillis, boolean isTrue) {
        try {
            r1_2 builder = (r1_2)(((s1_2)this.target).l());
            builder.c();
            s1_2.B((s1_2) builder.b, loggingContext);
            this.target = (s1_2)builder.a();

            h1_2 builder3 = (h1_2)type.l();
            v1_2 builder2 = (v1_2)type.t().l();
            builder2.c();
            x1_2.p((x1_2) builder2.b, isTrue);
            builder3.c();
            i1_2.o((i1_2) builder3.b, (x1_2)builder2.a());
            type = (i1_2)builder3.a();

            s1_2 log;
            if (durationMillis == 0L) {
                log = (s1_2)this.target;
            } else {
                r1_2 durationBuilder = (r1_2)((s1_2)this.target).l();
                durationBuilder.f(durationMillis);
                log = (s1_2)durationBuilder.a();
            }
            logEventInternal(type, log);

        } catch (Throwable error) {
            t_2.i("BillingLogger", "Unable to log.", error);
        }
    }
    /**
     * Sends an error action built from the current target context and errorDetails; nothing in
     * target or payload is changed.
     */
    public void logErrorEvent(D1_2 errorDetails) {
        try {
            y1_2 eventBuilder = z1_2.q();
            eventBuilder.d((s1_2) this.target);

            B0_2 actionBuilder = q1_2.o();
            actionBuilder.c();
            q1_2.r((q1_2) actionBuilder.b);

            actionBuilder.c();
            q1_2.t((q1_2) actionBuilder.b, 2);

            actionBuilder.c();
            q1_2.s((q1_2) actionBuilder.b, errorDetails);

            eventBuilder.c();
            z1_2.u((z1_2) eventBuilder.b, (q1_2)actionBuilder.a());
            z1_2 event = (z1_2) eventBuilder.a();
            ((BillingTransport)this.payload).send(event);
        }
        catch (Throwable error) {
            t_2.i("BillingLogger", "Unable to log.", error);
        }
    }
    /**
     * The action records a billing result update; the result section is added only when result is
     * non-null, so a null result still sends an event without code or message.
     */
    public void logBillingEvent(BillingResponse result, long durationMillis) {
        try {
            s1_2 logContext = (s1_2) this.target;
            B0_2 builder = q1_2.o();
            builder.c();
            q1_2.t((q1_2) builder.b, 4);
            o1_2 action = o1_2.IN_APP_BILLING_RESULT_UPDATE_ACTION;
            builder.c();
            q1_2.p((q1_2) builder.b, action);

            if (result != null) {
                B0_2 builder2 = m1_2.p();
                int code = result.code;
                builder2.c();
                m1_2.o((m1_2) builder2.b, code);
                String message = result.message;
                builder2.c();
                m1_2.r((m1_2) builder2.b, message);
                builder.c();
                q1_2.q((q1_2) builder.b, (m1_2) builder2.a());
            }

            y1_2 builder3 = z1_2.q();
            // Duration follows the same rule as the other methods: 0 keeps the context as is,
            // otherwise a per-call copy carries it and target is unchanged.
            if (durationMillis == 0L) {
                builder3.d(logContext);
            } else {
                r1_2 varDurationSTABuilder = (r1_2) logContext.l();
                varDurationSTABuilder.f(durationMillis);
                builder3.d((s1_2) varDurationSTABuilder.a());
            }

            builder3.c();
            z1_2.u((z1_2) builder3.b, (q1_2)builder.a());
            z1_2 event = (z1_2) builder3.a();
            ((BillingTransport)this.payload).send(event);
        } catch (Throwable error) {
            t_2.i("BillingLogger", "Unable to log.", error);
        }
    }
    /**
     * Unlike most logging methods here, the context comes from playLog rather than target, and a
     * null event is skipped before any building.
     */
    public void logPurchaseEvent(k1_2 mPurchaseTypeOrEvent, s1_2 playLog) {
        if (mPurchaseTypeOrEvent == null) {
            return;
        }

        try {
            y1_2 eventBuilder = z1_2.q();
            eventBuilder.d(playLog);
            eventBuilder.c();
            z1_2.s((z1_2) eventBuilder.b, mPurchaseTypeOrEvent);

            z1_2 event = (z1_2) eventBuilder.a();
            ((BillingTransport)this.payload).send(event);
        }
        catch (Throwable error) {
            t_2.i("BillingLogger", "Unable to log.", error);
        }
    }
    /**
     * No null check on billingDetLog, so a null value reaches the build step and any resulting
     * failure is caught and logged.
     */
    public void logVendorEvent(n1 billingDetLog) {
        try {
            s1_2 logContext = (s1_2) this.target;
            y1_2 eventBuilder = z1_2.q();
            eventBuilder.d(logContext);
            eventBuilder.c();
            z1_2.t((z1_2) eventBuilder.b, billingDetLog);

            z1_2 event = (z1_2) eventBuilder.a();
            ((BillingTransport)this.payload).send(event);
        }
        catch (Throwable error) {
            t_2.i("BillingLogger", "Unable to log.", error);
        }
    }
    /**
     * Reads transport and context before building; as with the others, a failure anywhere is
     * logged and swallowed.
     */
    public void logFeedbackEvent(F1_2 feedback) {
        try {
            BillingTransport transport = (BillingTransport)this.payload;
            s1_2 logContext = (s1_2) this.target;
            y1_2 eventBuilder = z1_2.q();

            eventBuilder.d(logContext);
            eventBuilder.c();

            z1_2.o((z1_2) eventBuilder.b, feedback);
            z1_2 event = (z1_2) eventBuilder.a();
            transport.send(event);
        } catch (Throwable error) {
            t_2.i("BillingLogger", "Unable to log.", error);
        }
    }
    /**
     * A null statusDetails is skipped before any building, matching logEventInternal and
     * logPurchaseEvent.
     */
    public void logStatusEvent(G1_2 statusDetails) {
        if (statusDetails == null) {
            return;
        }
        try {
            s1_2 logContext = (s1_2) this.target;
            y1_2 eventBuilder = z1_2.q();
            eventBuilder.d(logContext);
            eventBuilder.c();
            z1_2.p((z1_2) eventBuilder.b, statusDetails);
            ((BillingTransport) this.payload).send((z1_2)eventBuilder.a());
        } catch (Throwable error) {
            t_2.i("BillingLogger", "Unable to log.", error);
        }
    }

    /**
     * Builds the kind 6 billing logger. The log context is stored first so it is set even when
     * transport setup fails below.
     */
    public MultiTypeHolder(Context context, s1_2 playLog) {
        this(6, null, null);
        BillingTransport billingDefaultLogger = new BillingTransport();

        this.target = playLog;
        try {
            EventRuntime.initialize(context);
            EventRuntime runtime = EventRuntime.getInstance();
            SharedComponents factory = runtime.newFactory(UploadDestination.INSTANCE);

            PayloadEncoding dFKey = new PayloadEncoding("proto");
            EventTransformer transformerAgreement = new EventTransformer(24);

            // The factory lists the encodings it accepts; a factory without "proto" throws here,
            // and the catch below turns that into a disabled logger.
            Set supportedEncodings = (Set) factory.entries;
            if (!supportedEncodings.contains(dFKey)) {
                throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", dFKey, supportedEncodings));
            }

            EventContext eventContext = (EventContext) factory.primary;
            EventRuntime factoryRuntime = (EventRuntime) factory.secondary;

            EventTransport transport = new EventTransport(eventContext, dFKey, transformerAgreement, factoryRuntime);

            billingDefaultLogger.transport = transport;
        }
        catch (Throwable th) {
            // logging is switched off when the transport cannot be set up
            billingDefaultLogger.disabled = true;
        }

        // Assigned after the try block, so payload always holds a BillingTransport; when setup
        // failed it has no transport and is marked disabled.
        this.payload = billingDefaultLogger;
    }

    /**
     * Kind 13 keeps the builder in target and a fixed string in payload; the KeyOrClock argument
     * is not stored.
     */
    public MultiTypeHolder(ApiClientBuilder playbackMetricsRecorder, KeyOrClock ignored) {
        this(13, null, null);
        this.target = playbackMetricsRecorder;
        this.payload = "ClientTelemetry.API";
    }

    /**
     * Sets kind directly instead of chaining to the base constructor. Each listener is created
     * with core, so every MediaPlayer callback is routed back to that PlayerCore.
     */
    public MultiTypeHolder(PlayerCore core) {
        this.kind = 19;
        this.target = core;
        MediaPlayer player = new MediaPlayer();
        player.setOnPreparedListener(new PreparedListener(core));
        player.setOnCompletionListener(new CompletionListener(core));
        player.setOnSeekCompleteListener(new SeekCompleteListener(core));
        player.setOnErrorListener(new ErrorListener(core));
        player.setOnBufferingUpdateListener(new BufferingListener(core));
        // Audio attributes come from core.audioSettings at construction time; applyAudioAttributes
        // can change them later.
        player.setAudioAttributes(core.audioSettings.toAttributes());
        this.payload = player;
    }

    public MultiTypeHolder(ConnectionSource connectionSource, CallbackHolder callbackHolder) {
        this.kind = 20;
        this.target = connectionSource;
        this.payload = callbackHolder;
        // The handler receives this holder, so the CallbackHolder and this object end up
        // referencing each other.
        callbackHolder.callback = new CallHandler(29, this);
    }

    /**
     * Kind 0 stores the database in target, which getTagsForWorkSpec reads, and a TagInsertAdapter
     * over the same database in payload.
     */
    public MultiTypeHolder(WorkDatabase_Impl database) {
        this.kind = 0;
        this.target = database;
        this.payload = new TagInsertAdapter(database, 6);
        new WorkQueryStatement(database, 20);
    }

    public MultiTypeHolder(WorkProcessor processor, SchedulerQueue workTaskExecutor) {
        this.kind = 5;
        // Both checks run before any field is set, so a null argument throws and no half-built
        // holder is returned.
        Intrinsics.checkNotNullParameter(processor, "processor");
        Intrinsics.checkNotNullParameter(workTaskExecutor, "workTaskExecutor");
        this.target = processor;
        this.payload = workTaskExecutor;
    }

    /**
     * Kind 16 leaves payload null; the channel is stored in target before the handler is attached,
     * so calls arriving on "flutter/localization" find it in place.
     */
    public MultiTypeHolder(BinaryMessenger messenger) {
        this.kind = 16;
        CallbackHolder handler = new CallbackHolder(24, this);
        MethodChannel localizationChannel = new MethodChannel(messenger, "flutter/localization", JSONMethodCodec.INSTANCE, null);
        this.target = localizationChannel;
        localizationChannel.setMethodCallHandler(handler);
    }

    public MultiTypeHolder(BinaryMessenger messenger, PackageManager packageManager) {
        this.kind = 17;
        CallHandler handler = new CallHandler(22, this);
        this.target = packageManager;
        // The channel is not stored in a field; the handler reaches the PackageManager through
        // this holder's target.
        new MethodChannel(messenger, "flutter/processtext", StandardMethodCodec.INSTANCE, null).setMethodCallHandler(handler);
    }

    /**
     * Kind 18 wraps a codec. On Android 15 and later with components present, the codec is
     * recorded in the shared set when there is no controller or the controller accepts it.
     */
    public MultiTypeHolder(MediaCodec codec, SharedComponents components) {
        this.kind = 18;
        this.target = codec;
        this.payload = components;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && components != null) {
            LoudnessCodecController controller = (LoudnessCodecController) components.secondary;
            // Set.add returns false for a codec already present, and that result is what gets
            // passed to checkState.
            if (controller == null || controller.addMediaCodec(codec)) {
                StateChecks.checkState(((HashSet) components.entries).add(codec));
            }
        }
    }

    /**
     * Kind 10 pairs the job with the specific request it was issued for; onDataReady and
     * onLoadFailed compare against that request.
     */
    public MultiTypeHolder(SourceLoadJob job, LoadRequest request) {
        this.kind = 10;
        this.payload = job;
        this.target = request;
    }

    /**
     * Stores the int array reference as given, not a copy, and target receives whatever
     * ChannelUtils.from returns for mode.
     */
    public MultiTypeHolder(ChannelMode mode, int[] values) {
        this.kind = 8;
        this.target = ChannelUtils.from(mode);
        this.payload = values;
    }

    /**
     * True both when getDuration reports no duration (null) and when it reports zero.
     */
    @Override
    public boolean isEmptyDuration() {
        Integer durMillisInt = getDuration();
        return ((durMillisInt == null) || (durMillisInt == 0));
    }

    @Override
    public Integer getDuration() {
        Integer durMillisInt = ((MediaPlayer) this.payload).getDuration();

        // MediaPlayer reports -1 when no duration is available; that is mapped to null so callers
        // see "unknown" instead of a negative length.
        return (durMillisInt == -1) ? null : durMillisInt;
    }

    @Override
    public Integer getCurrentPosition2() {
        return ((MediaPlayer) this.payload).getCurrentPosition();
    }

    /**
     * A new object is built on every call; nothing is cached.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 7: {
                Context context = ((ContextHolder) this.target).context;
                BackendConfig config = (BackendConfig) ((InstanceProvider) this.payload).get();

                return new BackendFactory(context, config);
            }
            default: {
                // Every kind other than 7 takes this branch, so target and payload must then hold
                // LazyProvider instances.
                KeyOrClock first = new KeyOrClock(11);
                KeyFactory second = new KeyFactory(10);
                Object store = ((LazyProvider) this.target).get();
                LazyProvider provider = (LazyProvider) this.payload;
                return new UploadScheduler(first, second, Clocks.DEFAULT, (EventStore) store, provider);
            }
        }
    }

    @Override
    public void flush() {
        ((MediaCodec)this.target).flush();
    }
    /**
     * Starting is done by applying the core's stored rate through setPlaybackSpeed;
     * MediaPlayer.start is not called here.
     */
    @Override
    public void start() {
        setPlaybackSpeed(((PlayerCore) this.target).rate);
    }

    /**
     * Attributes are always applied; wake mode is changed only when stayAwake is true, so a false
     * value leaves any earlier wake mode in place.
     */
    @Override
    public void applyAudioAttributes(AudioSettings attributes) {
        MediaPlayer player = (MediaPlayer) this.payload;
        Intrinsics.checkNotNullParameter(player, "player");
        player.setAudioAttributes(attributes.toAttributes());

        if (attributes.stayAwake) {
            Context context = ((PlayerCore) this.target).host.context;
            // A missing host context throws an uninitialized-property exception instead of passing
            // null to setWakeMode.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            player.setWakeMode(applicationContext, 1);
            return;
        }
    }

    @Override
    public void setParameters2(Bundle params) {
        ((MediaCodec)this.target).setParameters(params);
    }

    @Override
    public void setPlaybackSpeed(float speed){
        MediaPlayer player = (MediaPlayer) this.payload;

        // Reads the player's current parameters and changes only the speed, so other playback
        // parameters carry over.
        player.setPlaybackParams(player.getPlaybackParams().setSpeed(speed));
    }

    @Override
    public void prepareAsync2() {
        ((MediaPlayer) this.payload).prepareAsync();
    }


    /**
     * Uses the same active-load identity check as onDataReady, so stale failures are dropped.
     */
    @Override
    public void onLoadFailed(Exception e) {
        // payload holds the job and target the request this holder was created for.
        SourceLoadJob job = (SourceLoadJob) this.payload;
        LoadRequest request = (LoadRequest) this.target;
        // only report failures of the load that is still active
        if(job.activeLoad !=null && job.activeLoad == request) {
            job.callback.onFetchFailed(job.originalKey, e, request.fetcher, request.fetcher.getDataSource());
        }
    }

    /**
     * Delivers fetched data to the job only if this request is still the active load.
     */
    @Override
    public void onDataReady(Object data) {
        SourceLoadJob job = (SourceLoadJob) this.payload;
        LoadRequest request = (LoadRequest) this.target;

        // Identity comparison means a result from an earlier, replaced request is dropped.
        if(job.activeLoad !=null && job.activeLoad == request) {
            CachePolicy diskCacheStrategy = job.helper.cachePolicy;
            // Null data, or data from a source the cache policy does not treat as cacheable, is
            // handed straight to the callback with the request's source key and the job's original
            // key.
            if(data == null || !diskCacheStrategy.isCacheable(request.fetcher.getDataSource())){
                job.callback.onFetchReady(request.sourceKey, data, request.fetcher, request.fetcher.getDataSource(), job.originalKey);
            } else{
                // Cacheable data is parked on the job and the job is rescheduled so it is handled
                // on the next run rather than in this callback.
                job.pendingData = data;
                job.callback.reschedule(2);
            }
        }
    }

    /**
     * The offset is fixed at 0 and the framework crypto info comes from cryptoData.
     */
    @Override
    public void queueSecureInputBuffer2(int index, CryptoData cryptoData, long presentationTimeUs, int flags) {
        ((MediaCodec)this.target).queueSecureInputBuffer(index, 0, cryptoData.frameworkInfo, presentationTimeUs, flags);
    }

    /**
     * Parameters are reordered for MediaCodec, which takes offset before size; the offset here is
     * always 0.
     */
    @Override
    public void queueInputBuffer2(int index, long presentationTimeUs, int size, int flags) {
        ((MediaCodec)this.target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public void pause2() {
        ((MediaPlayer) this.payload).pause();
    }

    @Override
    public void setVideoScalingMode2(int mode) {
        ((MediaCodec)this.target).setVideoScalingMode(mode);
    }

    @Override
    public MediaFormat getOutputFormat2() {
        return ((MediaCodec)this.target).getOutputFormat();
    }

    @Override
    public ByteBuffer getInputBuffer2(int index) {
        return ((MediaCodec)this.target).getInputBuffer(index);
    }

    @Override
    public void setOutputSurface2(Surface surface) {
        ((MediaCodec)this.target).setOutputSurface(surface);
    }

    @Override
    public void setLooping2(boolean looping) {
        ((MediaPlayer) this.payload).setLooping(looping);
    }

    @Override
    public void releaseOutputBuffer2(int index) {
        ((MediaCodec)this.target).releaseOutputBuffer(index, false);
    }

    @Override
    public void detachOutputSurface2() {
        ((MediaCodec)this.target).detachOutputSurface();
    }

    /**
     * Uses a zero timeout, so it never blocks; any index or other info code except the one skipped
     * below is returned to the caller.
     */
    @Override
    public int dequeueOutputBuffer2(MediaCodec.BufferInfo info) {
        int outIndex;
        // skip "output buffers changed" notifications (-3)
        do {
            outIndex = ((MediaCodec)this.target).dequeueOutputBuffer(info, 0L);
        } while (outIndex == -3);
        return outIndex;
    }

    @Override
    public ByteBuffer getOutputBuffer2(int index) {
        return ((MediaCodec)this.target).getOutputBuffer(index);
    }

    @Override
    public void releaseOutputBufferAt(int index, long renderTimestampNs) {
        ((MediaCodec)this.target).releaseOutputBuffer(index, renderTimestampNs);
    }

    /**
     * Kind 18 releases the codec; every other kind is treated as a MediaPlayer holder.
     */
    @Override
    public void release() {
        switch(this.kind) {
            case 18: {
                SharedComponents components = (SharedComponents) this.payload;
                MediaCodec codec = (MediaCodec)this.target;
                try{
                    // The codec is stopped before release only on API levels 30 through 32; other
                    // versions go straight to release.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU){
                        codec.stop();
                    }

                } finally {

                    // The finally block ensures the codec is removed from the shared components
                    // and released even if stop throws.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && components != null){
                        components.removeCodec(codec);
                    }
                    codec.release();
                }
                return;
            }
            // Reset is called before release on the player held in payload.
            default: {
                MediaPlayer mediaPlayer = (MediaPlayer)this.payload;
                mediaPlayer.reset();
                mediaPlayer.release();
                return;
            }
        }
    }

    /**
     * Zero timeout: returns immediately with a negative value when no input buffer is free.
     */
    @Override
    public int dequeueInputBuffer2() {
        return ((MediaCodec)this.target).dequeueInputBuffer(0L);
    }

    @Override
    public void setVolume2(float leftVolume, float rightVolume) {
        ((MediaPlayer) this.payload).setVolume(leftVolume, rightVolume);
    }

    /**
     * The player is reset before the source is applied, so a new source can be set whatever the
     * player's previous state.
     */
    @Override
    public void setDataSource(PlayerSource source) {
        Intrinsics.checkNotNullParameter(source, "source");
        reset();
        source.applyTo((MediaPlayer) this.payload);
    }

    @Override
    public void reset() {
        ((MediaPlayer) this.payload).reset();
    }

    @Override
    public void stop() {
        ((MediaPlayer) this.payload).stop();
    }

    @Override
    public void seekTo2(int timeMs) {
        ((MediaPlayer) this.payload).seekTo(timeMs);
    }

    /**
     * Returns the lazily built SpannableWrapper, or null if setSpan2 has not created one yet.
     */
    @Override
    public Object getResult() {
        return (SpannableWrapper) this.target;
    }

    /**
     * Returns true on every path, including the early one where the span is skipped.
     */
    @Override
    public boolean setSpan2(CharSequence text, int start, int end, SpanConfig spanUtils) {
        // When bit 4 is set in the config flags, the span is not applied and no wrapper is
        // created.
        if ((spanUtils.flags & 4) > 0) {
            return true;
        }

        // The wrapper is created on the first span: Spannable text is used directly and any other
        // text is copied into a SpannableString; later calls reuse it and ignore their text
        // argument.
        if ((SpannableWrapper) this.target == null) {
            this.target = new SpannableWrapper(text instanceof Spannable ? (Spannable) text : new SpannableString(text));
        }

        ((ThreadPolicy) this.payload).getClass();

        // Each call adds a new span built from spanUtils over start to end.
        SpanWrapper newSpan = new SpanWrapper(spanUtils);
        ((SpannableWrapper) this.target).setSpan(newSpan, start, end, 33);
        return true;
    }
}
