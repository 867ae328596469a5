package app.auth.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.tl.beeshow.MainActivity;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job C1 and the start (C9): MainActivity registers the app plugin and it answers over middle_platform_sdk/device_identity. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdentityTest {

    @Test
    public void deviceIdentityAnswersOverItsChannel() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "abc123");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MethodChannel dart = new MethodChannel(activity.getFlutterEngine().getDartExecutor().getPeer(), "middle_platform_sdk/device_identity");
        List<Object> replies = new ArrayList<>();
        dart.invokeMethod("getDeviceIdentity", null, new MethodChannel.Result() {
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

        assertEquals(1, replies.size());
        Map<?, ?> identity = (Map<?, ?>) replies.get(0);
        assertEquals("android-abc123", identity.get("device_id"));
        assertEquals("abc123", identity.get("android_id"));
        assertEquals("android", identity.get("platform"));
    }
}
