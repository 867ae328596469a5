package app.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.tl.beeshow.MainActivity;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job C8: MainActivity's bd_convert channel answers once the convert SDK has started or failed. */
@RunWith(RobolectricTestRunner.class)
public class ConvertSdkStartTest {

    /** Once its context is gone, the convert SDK's init throws. */
    public static class ContextLostActivity extends MainActivity {
        boolean lost;

        @Override
        public Context getApplicationContext() {
            return lost ? null : super.getApplicationContext();
        }
    }

    @Before
    public void noStartYet() {
        ConvertSdkInitializer.initialized = false;
        ConvertSdkInitializer.initPending = false;
        ConvertSdkInitializer.pendingResults.clear();
    }

    private static List<Object> init(MainActivity activity) {
        List<Object> replies = new ArrayList<>();
        new MethodChannel(activity.getFlutterEngine().getDartExecutor().getPeer(), "middle_platform_sdk/bd_convert").invokeMethod("init", null, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                replies.add(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                replies.add(errorCode);
            }

            @Override
            public void notImplemented() {
                replies.add("notImplemented");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return replies;
    }

    @Test
    public void initAnswersStartedAndLaterCallsAtOnce() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(List.of("started"), init(activity));
        assertEquals(List.of("started"), init(activity));
    }

    @Test
    public void failedInitAnswersSdkInitFailedAndAllowsAnotherStart() {
        ContextLostActivity activity = Robolectric.buildActivity(ContextLostActivity.class).setup().get();
        activity.lost = true;
        assertEquals(List.of("sdk_init_failed"), init(activity));
        assertFalse(ConvertSdkInitializer.initialized);
        activity.lost = false;
        assertEquals(List.of("started"), init(activity));
    }
}
