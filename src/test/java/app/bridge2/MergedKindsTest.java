/*
 * Tests that run further kinds of DispatchRunnable, CallbackRunnable, ArgsCallbackRunnable and
 * MultiTypeHolder against small target objects, then check the state or recorded output each kind
 * leaves. The dispatch test covers listener notification, counters, vsync frames, toasts, and
 * failed futures. It also covers Kotlin functions, reply envelopes, a task queue that stops at a
 * marker, process lifecycle events, fully-drawn reporting and analytics event queueing. The
 * callback test covers reply callbacks, a reflective call, the end of a fragment view transition,
 * and table deletion and log formatting. The holder test covers a cached unmodifiable map, status
 * callbacks and counter listeners posted to a handler.
 */
package app.bridge2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.activity.FullyDrawnReporter;
import androidx.activity.ReportFullyDrawnExecutorImpl;
import androidx.fragment.app.*;
import androidx.lifecycle.*;
import app.callbacks.CountingListener;
import app.callbacks.ListenerOwner;
import app.concurrent.BackgroundFailures;
import app.concurrent.PendingTaskCounter;
import app.concurrent.QueuedTask;
import app.concurrent.TaskFuture;
import app.concurrent.TaskQueueHost;
import app.graphics.VsyncFrameCallback;
import app.holder.MultiTypeHolder;
import app.ui.PendingToast;
import com.google.android.gms.common.api.Status;
import com.reyun.solar.engine.core.*;
import com.reyun.solar.engine.infos.*;
import com.reyun.solar.engine.report.EventLibraryManager;
import com.reyun.solar.engine.utils.SolarEngineFileLogger;
import com.tl.beeshow.Replies;
import completion.ResultSink;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.ExecutionException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import media.RendererCounters;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

/** The remaining kinds of DispatchRunnable, CallbackRunnable, ArgsCallbackRunnable and MultiTypeHolder. */
@RunWith(RobolectricTestRunner.class)
public class MergedKindsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs the main-looper tasks that are due, so posted work has run before the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dispatchKinds() {
        ListenerOwner owner = new ListenerOwner(new CountingListener());
        new DispatchRunnable(1, owner).run();
        assertEquals(1, owner.listener.notified);
        PendingTaskCounter counter = new PendingTaskCounter();
        new DispatchRunnable(2, counter).run();
        // Kind 2 takes the counter from 0 to -1.
        assertEquals(-1, counter.pendingTasks);
        VsyncFrameCallback vsync = new VsyncFrameCallback(Choreographer.getInstance());
        new DispatchRunnable(3, vsync).run();
        // Kind 3 posts a frame callback; advancing the main looper by 100 ms lets the
        // Choreographer deliver a frame, so the frame time becomes positive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(vsync.lastFrameTimeNanos > 0);
        Toast toast = Toast.makeText(context, "hi", Toast.LENGTH_SHORT);
        new DispatchRunnable(4, new PendingToast(toast)).run();
        assertSame(toast, ShadowToast.getLatestToast());

        TaskFuture failed = new TaskFuture(() -> {
            throw new IllegalStateException("task failed");
        });
        // The future is run first so it holds its failure; kind 5 then reports it wrapped as an
        // ExecutionException.
        failed.run();
        // The failure list is shared static state that earlier tests may have filled, so only the
        // entry added after this count is checked.
        int reported = BackgroundFailures.failures.size();
        new DispatchRunnable(5, failed).run();
        assertEquals(reported + 1, BackgroundFailures.failures.size());
        assertTrue(BackgroundFailures.failures.get(reported) instanceof ExecutionException);

        int[] ran = new int[1];
        new DispatchRunnable(6, (Function0<Unit>) () -> {
            ran[0]++;
            return Unit.INSTANCE;
        }).run();
        assertEquals(1, ran[0]);
        Replies envelopes = new Replies();
        new DispatchRunnable(9, envelopes).run();
        assertEquals(Collections.singletonList("notImplemented"), envelopes);

        TaskQueueHost host = new TaskQueueHost();
        host.tasks.add(new QueuedTask(() -> ran[0]++));
        host.tasks.add(new QueuedTask(() -> host.stopMarker = "stopped"));
        host.tasks.add(new QueuedTask(() -> ran[0]++));
        // The counter stands at 1 here. The first task raises it to 2, and the second sets the
        // stop marker. The third never runs and stays queued, which leaves one task.
        new DispatchRunnable(10, host).run();
        assertEquals(2, ran[0]);
        assertEquals(1, host.tasks.size());

        ProcessLifecycleOwner process = new ProcessLifecycleOwner();
        process.pauseSent = false;
        process.startedCounter = 1;
        // With one started activity and no pause sent yet, kind 13 sends ON_PAUSE only.
        new DispatchRunnable(13, process).run();
        assertEquals(List.of(Lifecycle.Event.ON_PAUSE), process.registry.events);
        process.startedCounter = 0;
        process.stopSent = false;
        // With no started activities and no stop sent, the second run adds two more events, the
        // later of them ON_STOP, and marks stop as sent.
        new DispatchRunnable(13, process).run();
        assertEquals(Lifecycle.Event.ON_STOP, process.registry.events.get(2));
        assertTrue(process.stopSent);

        ReportFullyDrawnExecutorImpl drawn = new ReportFullyDrawnExecutorImpl();
        drawn.currentRunnable = () -> ran[0]++;
        new DispatchRunnable(16, drawn).run();
        // Two dispatches raise the counter from 2 to 3 only, so the current runnable runs once
        // across both.
        new DispatchRunnable(16, drawn).run();
        assertEquals(3, ran[0]);
        FullyDrawnReporter reporter = new FullyDrawnReporter(() -> ran[0]++);
        new DispatchRunnable(17, reporter).run();
        assertEquals(4, ran[0]);

        var click = new SEAppClickModel();
        var screen = new SEViewScreenModel();
        new DispatchRunnable(21, click).run();
        new DispatchRunnable(29, screen).run();
        // The engine's event queue is a shared singleton, so only its last two entries are
        // checked, in the order the kinds ran.
        var queued = SolarEngine.getInstance().eventQueue;
        assertSame(screen, queued.get(queued.size() - 1));
        assertSame(click, queued.get(queued.size() - 2));
    }

    @Test
    public void callbackKinds() throws Exception {
        Replies replies = new Replies();
        new CallbackRunnable(replies, "code", "message", 2).run();
        // With null replies, kind 2 records nothing; an ArgsCallbackRunnable carries 7 as details,
        // where the CallbackRunnable leaves null.
        new CallbackRunnable(null, "dropped", "message", 2).run();
        new ArgsCallbackRunnable(replies, "pay", "declined", 7, 7).run();
        assertEquals(List.of(Arrays.asList("code", "message", null), Arrays.asList("pay", "declined", 7)), replies);

        StringBuilder page = new StringBuilder();
        // Kind 7 invokes the Method reflectively on the builder with the JSON string as argument.
        new CallbackRunnable(StringBuilder.class.getMethod("append", String.class), page, "{\"e\":1}", 7).run();
        assertEquals("{\"e\":1}", page.toString());

        FrameLayout container = new FrameLayout(context);
        View child = new View(context);
        container.addView(child);
        container.startViewTransition(child);
        // The child was removed during a view transition, so it keeps the container as parent
        // until that transition ends; the null parent after kind 10 shows the end ran.
        container.removeView(child);
        Operation operation = new Operation(new Fragment());
        new CallbackRunnable(container, child, new AnimationEffect(new SpecialEffectsInfo(operation, false)), 10).run();
        assertTrue(operation.completed);
        assertNull(child.getParent());
        Operation outgoing = new Operation(new Fragment());
        // Kind 11 is only checked to complete without throwing.
        new CallbackRunnable(operation, outgoing, new SpecialEffectsInfo(outgoing, true), 11).run();

        EventLibraryManager library = new EventLibraryManager();
        library.tables.put("events", new LinkedHashMap<>(Map.of("1", "a", "2", "b")));
        int[] removed = new int[1];
        // Keys "1" and "3" are asked for, but only "1" exists, so one row is removed and the
        // listener gets 1.
        new ArgsCallbackRunnable(library, "events", new String[]{"1", "3"}, (EventLibraryManager.EventLibraryDatabaseResultListener) count -> removed[0] = count, 11).run();
        assertEquals(1, removed[0]);
        assertEquals(Map.of("2", "b"), library.tables.get("events"));
        SolarEngineFileLogger logger = new SolarEngineFileLogger();
        new ArgsCallbackRunnable(logger, "E", "Tag", "went wrong", 12).run();
        assertEquals(List.of("E Tag: went wrong"), logger.lines);
    }

    @Test
    public void holderKinds() {
        MultiTypeHolder tags = new MultiTypeHolder(9);
        ((HashMap) tags.target).put("a", 1);
        // The map is cached as a copy: the later put of "b" is not in the snapshot, and the same
        // instance comes back.
        Map snapshot = tags.getUnmodifiableMap();
        ((HashMap) tags.target).put("b", 2);
        assertSame(snapshot, tags.getUnmodifiableMap());
        assertEquals(Map.of("a", 1), snapshot);

        MultiTypeHolder callbacks = new MultiTypeHolder(14);
        ResultSink waiting = new ResultSink();
        ResultSink idle = new ResultSink();
        ((Map) callbacks.payload).put(waiting, true);
        ((Map) callbacks.payload).put(idle, false);
        // Only callbacks mapped to true get the failure, with the message built as code, colon and
        // message ("8: internal").
        callbacks.notifyCallbacks(false, new Status(8, "internal"));
        assertEquals("8: internal", waiting.failure.getMessage());
        assertNull(idle.failure);

        List<RendererCounters> disabled = new ArrayList<>();
        RendererCounters counters = new RendererCounters();
        new MultiTypeHolder(3, new Handler(Looper.getMainLooper()), (RendererCounters.Listener) disabled::add).notifyListeners(counters);
        // With a handler the notification is posted and arrives after idle(); with a null handler
        // nothing arrives, so the list holds one entry.
        new MultiTypeHolder(3, null, (RendererCounters.Listener) disabled::add).notifyListeners(counters);
        idle();
        assertEquals(List.of(counters), disabled);
    }
}
