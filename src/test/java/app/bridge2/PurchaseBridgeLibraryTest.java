/*
 * Tests PurchaseBridge in three roles plus a ValueFactory selector. As a supplier, it builds a
 * fresh EventScheduler from the providers it was given. As a service-connection client, it asks a
 * bound binder for an open id. As a timed-text timeline, it is built from a StyledNode tree. Each
 * test builds its own objects, so no state passes between tests, and the only shared field is the
 * Robolectric application context.
 */
package app.bridge2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;

import app.backend.BackendDirectory;
import app.bridge.ProxyAdapter;
import app.cue.CueItem;
import app.delivery.DeliveryBackend;
import app.eventstore.EventStore;
import app.holder.InstanceHolder;
import app.scheduling.EventScheduler;
import app.transport.EventData;
import app.transport.TransportInfo;
import app.ttml.RegionLayout;
import app.ttml.StyledNode;
import app.work.WorkPlanner;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Value helpers, storage and media as far as PurchaseBridge, ProxyAdapter and ValueFactory carry them. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseBridgeLibraryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void schedulerFactoryBuildsANewSchedulerFromItsProviders() {
        BackendDirectory backends = new BackendDirectory();
        WorkPlanner planner = new WorkPlanner();
        backends.register("cct", new DeliveryBackend("cct"));
        EventStore store = new EventStore();
        // Every argument is a provider lambda. The executor runs tasks inline, so the event sent
        // through CallbackRunnable below is stored before store.events is checked. The same store
        // is passed twice, and the test later finds it as the scheduler's guard.
        PurchaseBridge factory = new PurchaseBridge(() -> (java.util.concurrent.Executor) Runnable::run, () -> backends, new InstanceHolder(planner),
                () -> store, () -> store);
        EventScheduler first = (EventScheduler) factory.get();
        // get() builds a new scheduler on every call instead of handing back a cached one.
        assertNotSame(first, factory.get());
        assertSame(backends, first.backendRegistry);
        assertSame(planner, first.workScheduler);
        assertSame(store, first.guard);
        // The "cct" backend is registered, so the event is stored and the store holds exactly one
        // event.
        new CallbackRunnable(first, new TransportInfo("cct", null, 0), new ReplyListener(0, outcome -> null), new EventData("t", new byte[]{1}, 2)).run();
        assertEquals(1, store.events.size());

        // With selector 19, ProxyAdapter hands back the object it wraps.
        assertSame(planner, new ProxyAdapter(19, planner).get());
    }

    @Test
    public void openIdIsAskedForWithPackageAndFingerprint() throws Exception {
        String[] asked = new String[3];
        // The stub binder checks the interface token and records the three strings the caller
        // writes, in order. It replies with an id only when the first string equals the app's
        // package name.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.heytap.openid.IOpenID");
                asked[0] = data.readString();
                asked[1] = data.readString();
                asked[2] = data.readString();
                reply.writeNoException();
                reply.writeString(asked[0].equals(context.getPackageName()) ? "oid-1" : null);
                return true;
            }
        };
        PurchaseBridge bridge = new PurchaseBridge();
        ((ServiceConnection) bridge.listener).onServiceConnected(null, service);
        assertEquals("oid-1", bridge.fetchOpenId(context));
        assertEquals("OUID", asked[2]);
        // Changing pending changes the first string sent, so the stub replies null and fetchOpenId
        // turns that into an empty string.
        bridge.pending = "other.package";
        assertEquals("", bridge.fetchOpenId(context));
    }

    @Test
    public void ttmlTimelineFindsEventsAndBuildsCleanedCues() {
        long unset = StyledNode.TIME_UNSET;
        // The root has no text or times. The children span 0–10, 5–20 and 0–20, giving the
        // distinct event times 0, 5, 10 and 20.
        StyledNode root = new StyledNode(null, null, null, null, unset, unset)
                .addChild(new StyledNode(" a   b ", null, "r1", null, 0, 10))
                .addChild(new StyledNode("\n c \n", null, "r1", null, 5, 20))
                .addChild(new StyledNode(null, "img-without-data", "r1", null, 0, 20));
        HashMap regions = new HashMap();
        regions.put("r1", new RegionLayout("r1", 0.1f, 0.8f, 0, 0, 0.5f, 0.2f, 1, 0.05f, Integer.MIN_VALUE));
        PurchaseBridge timeline = new PurchaseBridge(root, new HashMap(), regions, new HashMap());

        // Four distinct times, sorted, put 10 at index 2.
        assertEquals(4, timeline.size());
        assertEquals(10L, timeline.getTimestamp(2));
        // findIndex gives the index of the first event time after the given time: for 5 that is 10
        // at index 2, and nothing follows 20, so it gives -1.
        assertEquals(2, timeline.findIndex(5));
        assertEquals(-1, timeline.findIndex(20));
        // At time 7 both text nodes are active and share region r1, so they merge into one cue.
        // Whitespace runs collapse and each node's text is trimmed, and the two are joined by a
        // newline. The image node has no data and adds no cue.
        List cues = timeline.buildLabels(7);
        assertEquals(1, cues.size());
        CueItem cue = (CueItem) cues.get(0);
        assertEquals("a b\nc", cue.text.toString());
        // line and size are the region's second and sixth constructor values.
        assertEquals(0.8f, cue.line, 0f);
        assertEquals(0.5f, cue.size, 0f);
    }

    @Test
    public void valueFactorySelectorsPickTheirEntries() {
        // Each selector value picks a different entry kind, while selector 1 returns an int
        // request code instead of an entry.
        assertEquals(1, ((SelectorEntry) new ValueFactory(2).invoke()).kind);
        assertEquals(2, ((SelectorEntry) new ValueFactory(4).invoke()).kind);
        assertEquals(5, ((SelectorEntry) new ValueFactory(9).invoke()).kind);
        int requestCode = (Integer) new ValueFactory(1).invoke();
        assertTrue(requestCode >= 65536);
    }
}
