/*
 * Exercises several unrelated host pieces through TaskRunner, CallbackRunnable,
 * ArgsCallbackRunnable, DispatchRunnable and MultiTypeHolder, whose arguments decide which work
 * each one performs. Flutter-style replies go to the sink field, which appends each success value,
 * each error as a [code, message, details] list, or a marker string. The tests cover deleting a
 * sqflite database and routing push events. They also cover WorkManager stop, cancel and
 * reschedule steps, tag lookup, and event transport with its upload scheduler.
 */
package app.holder;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.CoroutineWorker;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import app.backend.BackendDirectory;
import app.bridge.ProxyAdapter;
import app.bridge.TaskRunner;
import app.bridge2.ArgsCallbackRunnable;
import app.bridge2.CallbackRunnable;
import app.bridge2.DispatchRunnable;
import app.bridge2.ReplyListener;
import app.core.Outcome;
import app.concurrent.ResultFuture;
import app.delivery.DeliveryBackend;
import app.eventstore.EventStore;
import app.scheduling.EventScheduler;
import app.transport.EventData;
import app.transport.TransportInfo;
import app.work.WorkPlanner;
import app.work.WorkProcessor;
import app.work.WorkScheduler;
import app.work.WorkSpec;
import app.work.WorkerRunner;
import app.workruntime.WorkConfiguration;

import com.google.android.gms.internal.play_billing.i1_2;
import com.google.android.gms.internal.play_billing.s1_2;
import com.tl.beeshow.Replies;
import eventstore.EventDatabaseHelper;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import push.PushChannelBridge;
import scheduling.UploadScheduler;
import sqlite.DatabaseHandle;
import sqlite.DatabaseRegistry;
import transport.EventRuntime;
import work.WorkId;

import java.io.File;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sqflite delete and sink, JPush events, WorkManager tasks, datatransport. */
@RunWith(RobolectricTestRunner.class)
public class StorageAndPushTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> sunk = new ArrayList<>();
    /**
     * Every answer is appended in order, so a single list comparison checks a whole sequence of
     * replies.
     */
    private final MethodChannel.Result sink = new MethodChannel.Result() {
        public void success(Object event) { sunk.add(event); }
        public void error(String code, String message, Object details) { sunk.add(Arrays.asList(code, message, details)); }
        public void notImplemented() { sunk.add("notImplemented"); }
    };

    @Test
    public void sqfliteDeleteClosesAndRemovesThenAnswers() {
        File file = context.getDatabasePath("notes.db");
        String path = file.getPath();
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        DatabaseRegistry registry = new DatabaseRegistry();
        DatabaseHandle handle = new DatabaseHandle(4, path, db);
        registry.databases.put(4, handle);
        Replies answers = new Replies();

        // Selector 2 closes the handle's database, deletes its file, drops it from the registry
        // and answers null.
        new TaskRunner(registry, handle, path, answers, 2).run();
        assertFalse(db.isOpen());
        assertFalse(file.exists());
        assertTrue(registry.databases.isEmpty());
        // With no handle, the delete still answers null, which makes two null answers in total.
        new TaskRunner(registry, null, path, answers, 2).run();
        assertEquals(Arrays.asList(null, null), answers);

        ProxyAdapter sqfliteResult = new ProxyAdapter(2, sink);
        sqfliteResult.success(7);
        // error takes the SQL first and the message second, and it reaches the sink with code
        // sqlite_error and the SQL as details.
        sqfliteResult.error("SELECT x", "no such column: x");
        assertEquals(Arrays.asList(7, Arrays.asList("sqlite_error", "no such column: x", "SELECT x")), sunk);
    }

    @Test
    public void pushEventsGoToTheSinkOrByNameToDart() {
        DartExecutor engine = new DartExecutor();
        List<MethodCall> toDart = new ArrayList<>();
        new MethodChannel(engine.getPeer(), "jpush").setMethodCallHandler((call, r) -> toDart.add(call));
        PushChannelBridge bridge = new PushChannelBridge();
        HashMap<String, Object> event = new HashMap<>();

        // With neither a sink nor a channel, the event is dropped.
        new TaskRunner(bridge, null, "onReceiveNotification", event, 1).run();
        // With a sink, the event goes to the sink and nowhere else.
        new TaskRunner(bridge, sink, "onReceiveNotification", event, 1).run();
        bridge.channel = new MethodChannel(engine, "jpush");
        // With only a channel, the event is invoked on Dart under its name, while a null name
        // sends nothing.
        new TaskRunner(bridge, null, "onOpenNotification", event, 1).run();
        new TaskRunner(bridge, null, null, event, 1).run();

        assertEquals(Collections.singletonList(event), sunk);
        assertEquals(1, toDart.size());
        assertEquals("onOpenNotification", toDart.get(0).method);
        assertSame(event, toDart.get(0).arguments);
    }

    @Test
    public void workTasksReportStopCancelAndScheduleWork() {
        WorkProcessor processor = new WorkProcessor();
        WorkerRunner runner = new WorkerRunner(new WorkSpec("w1", 2));
        WorkerRunner newer = new WorkerRunner(new WorkSpec("w2", 1));
        processor.runners.put("w1", runner);
        processor.runners.put("w2", newer);
        List<String> executed = new ArrayList<>();
        processor.executionListeners.add((id, reschedule) -> executed.add(id + " " + reschedule));
        ResultFuture done = new ResultFuture();
        done.complete(false);
        ResultFuture failed = new ResultFuture();
        failed.completeExceptionally(new IllegalStateException());

        // A future completed with false reports reschedule false, and a failed future reports
        // true. The listener's id text carries the runner's generation.
        new CallbackRunnable(processor, done, runner, 8).run();
        // This runner has generation 0 while the processor holds a generation-1 runner for w2, so
        // that entry stays in runners.
        new CallbackRunnable(processor, failed, new WorkerRunner(new WorkSpec("w2", 0)), 8).run();
        assertEquals(Arrays.asList("WorkGenerationalId(workSpecId=w1, generation=2) false", "WorkGenerationalId(workSpecId=w2, generation=0) true"), executed);
        assertEquals(Collections.singleton("w2"), processor.runners.keySet());
        // Stopping w2 through an inline queue removes its remaining runner.
        new MultiTypeHolder(processor, new SchedulerQueue(Runnable::run)).enqueueWorkSpec(new WorkId("w2"), 3);
        assertTrue(processor.runners.isEmpty());

        List<String> calls = new ArrayList<>();
        WorkScheduler scheduler = new WorkScheduler() {
            public void schedule(WorkSpec... specs) { calls.add("schedule " + specs.length); }
            public void cancel(String id) { calls.add("cancel " + id); }
        };
        WorkDatabase db = new WorkDatabase();
        db.workSpecs.add(new WorkSpec("w3", 0));
        // Both schedulers cancel w3 first, and only then is w3 scheduled on each of them.
        new ArgsCallbackRunnable(Arrays.asList(scheduler, scheduler), new WorkIdentifier("w3", 0), new WorkConfiguration(), db, 6).run();
        assertEquals(Arrays.asList("cancel w3", "cancel w3", "schedule 1", "schedule 1"), calls);

        CoroutineWorker worker = new CoroutineWorker();
        // The first run links the future to the job. Cancelling the future reaches the job only
        // when the task runs again.
        new DispatchRunnable(8, worker).run();
        worker.future.cancel(null);
        assertFalse(worker.job.isCancelled());
        new DispatchRunnable(8, worker).run();
        assertTrue(worker.job.isCancelled());

        WorkDatabase_Impl tags = new WorkDatabase_Impl(SQLiteDatabase.create(null));
        tags.db.execSQL("INSERT INTO WorkTag VALUES ('sync', 'w1'), ('upload', 'w1'), ('other', 'w2')");
        // Tags come back in no fixed order, hence the sort, and a null id finds none.
        List<?> found = new MultiTypeHolder(tags).getTagsForWorkSpec("w1");
        Collections.sort((List<String>) found);
        assertEquals(Arrays.asList("sync", "upload"), found);
        assertTrue(new MultiTypeHolder(tags).getTagsForWorkSpec(null).isEmpty());
    }

    @Test
    public void transportStoresEventsForKnownBackendsAndLogsBilling() {
        BackendDirectory backends = new BackendDirectory();
        backends.register("cct", new DeliveryBackend("cct"));
        WorkPlanner planner = new WorkPlanner();
        EventStore store = new EventStore();
        // The inline executor makes each send finish before the next line runs.
        EventScheduler scheduler = new EventScheduler(Runnable::run, backends, planner, store, store);
        TransportInfo cct = new TransportInfo("cct", null, 0);

        List<Object> outcomes = new ArrayList<>();
        ReplyListener listener = new ReplyListener(0, outcome -> outcomes.add(((Outcome) outcome).value));

        // An unknown backend gives the listener a failure holding an IllegalArgumentException. The
        // known backend stores the event with the backend name in its metadata, schedules the
        // planner once and reports Unit.
        new CallbackRunnable(scheduler, new TransportInfo("unknown", null, 0), listener, new EventData("t", new byte[0], 1)).run();
        new CallbackRunnable(scheduler, cct, listener, new EventData("t", new byte[]{1}, 2)).run();
        assertTrue(Outcome.exceptionOf(outcomes.get(0)) instanceof IllegalArgumentException);
        assertEquals(kotlin.Unit.INSTANCE, outcomes.get(1));
        assertEquals(1, store.events.size());
        assertEquals("cct", store.events.get(0).metadata.get("backend"));
        assertEquals(Collections.singletonList(cct), planner.scheduled);

        // Each log call sends one event through the runtime. The first is proto-encoded, and the
        // second's payload text shows the 5 passed as the logging context.
        MultiTypeHolder logger = new MultiTypeHolder(context, new s1_2());
        List<EventRuntime.SentEvent> sent = EventRuntime.getInstance().sent;
        int before = sent.size();
        logger.logEvent(new i1_2());
        logger.logEventWithDuration(new i1_2(), 5, 0);
        assertEquals(before + 2, sent.size());
        assertEquals("proto", sent.get(before).encoding.name);
        assertTrue(new String(sent.get(before + 1).payload).contains("loggingContext=5"));

        ProxyAdapter schemas = new ProxyAdapter(0, (di.InstanceProvider) () -> context);
        // Selector 4 builds an upload scheduler whose store uses the transport events database
        // name and whose package name comes from the lazy provider.
        UploadScheduler uploads = (UploadScheduler) new MultiTypeHolder(4, schemas, (providers.LazyProvider) () -> "pkg").get();
        assertEquals("com.google.android.datatransport.events", ((EventDatabaseHelper) uploads.store).getDatabaseName());
        assertEquals("pkg", uploads.packageName.get());
    }
}
