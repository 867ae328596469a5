/*
 * Checks that the device identity channel, registered when MainActivity starts, answers with
 * identifiers built from the secure android_id setting and the app's version.
 */
package app.auth.ui;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import com.tl.beeshow.MainActivity;
import com.tl.beeshow.Replies;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: MainActivity registers the app plugin and it answers over middle_platform_sdk/device_identity. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdentityTest {

    @Test
    public void deviceIdentityAnswersOverItsChannel() {
        // The setting is written before the activity is built, so the plugin finds it when it
        // answers.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "abc123");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Object> replies = Replies.call(activity, "middle_platform_sdk/device_identity", "getDeviceIdentity", null);

        assertEquals(1, replies.size());
        Map<?, ?> identity = (Map<?, ?>) replies.get(0);
        // The device id is the android id prefixed with "android-", so abc123 becomes
        // android-abc123.
        assertEquals("android-abc123", identity.get("device_id"));
        assertEquals("abc123", identity.get("android_id"));
        assertEquals("android", identity.get("platform"));
        assertEquals("1.0", identity.get("app_version"));
    }
}
