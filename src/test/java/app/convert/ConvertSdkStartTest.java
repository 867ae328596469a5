/*
 * Checks MainActivity's reply to "init" on the bd_convert channel through Replies.call. The
 * initializer keeps static flags and a pending-result list, so each test resets them before
 * running. A subclass returns a null application context on demand to force a failed start.
 */
package app.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.tl.beeshow.MainActivity;
import com.tl.beeshow.Replies;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** MainActivity's bd_convert channel answers once the convert SDK has started or failed. */
@RunWith(RobolectricTestRunner.class)
public class ConvertSdkStartTest {

    /** Once its context is gone, the convert SDK's init throws. */
    public static class ContextLostActivity extends MainActivity {
        boolean lost;

        @Override
        public Context getApplicationContext() {
            // While lost is set, callers see a null context, which makes the SDK's start fail.
            return lost ? null : super.getApplicationContext();
        }
    }

    @Before
    public void noStartYet() {
        // Without this reset, static state from an earlier test would change the first reply.
        ConvertSdkInitializer.initialized = false;
        ConvertSdkInitializer.initPending = false;
        ConvertSdkInitializer.pendingResults.clear();
    }

    private static List<Object> init(MainActivity activity) {
        return Replies.call(activity, "middle_platform_sdk/bd_convert", "init", null);
    }

    @Test
    public void initAnswersStartedAndLaterCallsAtOnce() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(List.of("started"), init(activity));
        // A second init after success answers at once with the same reply.
        assertEquals(List.of("started"), init(activity));
    }

    @Test
    public void failedInitAnswersSdkInitFailedAndAllowsAnotherStart() {
        ContextLostActivity activity = Robolectric.buildActivity(ContextLostActivity.class).setup().get();
        activity.lost = true;
        // The failure reply is a list whose first element is the code. initialized stays false
        // afterwards, so restoring the context lets the next init start again.
        assertEquals("sdk_init_failed", ((List<?>) init(activity).get(0)).get(0));
        assertFalse(ConvertSdkInitializer.initialized);
        activity.lost = false;
        assertEquals(List.of("started"), init(activity));
    }
}
