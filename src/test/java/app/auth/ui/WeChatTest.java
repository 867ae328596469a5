/*
 * Exercises WeChat login and pay from the Dart channel through to the wxapi entry activities. A
 * call makes the SDK start an activity; startRequestedActivity builds that activity with its
 * intent, as Android would, so its handleIntent passes WXAPIFactory.answer to WeChatResultHandler,
 * which replies and clears its stored callback. The static answer, api and callbacks are reset
 * after each test so none carries over.
 */
package app.auth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tl.beeshow.MainActivity;
import com.tl.beeshow.Replies;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** WeChat login and pay, answered through the app's wxapi entry activities. */
@RunWith(RobolectricTestRunner.class)
public class WeChatTest {
    private MainActivity activity;
    private Replies replies;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void clear() {
        WXAPIFactory.answer = null;
        WeChatResultHandler.api = null;
        WeChatResultHandler.loginCallback = null;
        WeChatResultHandler.payCallback = null;
    }

    private void call(String channel, String method, Map<String, Object> args) {
        replies = Replies.call(activity, channel, method, args);
    }

    /** Starts the activity WeChat asked for, as Android would. */
    @SuppressWarnings("unchecked")
    private void startRequestedActivity() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The class comes from the intent's component, so the same helper starts WXEntryActivity
        // for login and WXPayEntryActivity for pay.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Robolectric.buildActivity(type, intent).setup();
        // Idling delivers the reply posted while the entry activity handled the intent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Map<String, Object> payParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("appid", "wx-app");
        params.put("partnerid", "p-1");
        params.put("prepayid", "wx-prepay-1");
        params.put("noncestr", "n-1");
        // All six fields are present, so pay passes its own parameter check and reaches WeChat.
        params.put("timestamp", "1700000000");
        params.put("sign", "signature");
        return params;
    }

    @Test
    public void loginAnswersWithTheCodeWeChatGives() throws Exception {
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.code = "auth-code-1";
        WXAPIFactory.answer = granted;

        call("middle_platform_sdk/wechat_auth", "login", Map.of("app_id", "wx-app"));
        // Nothing is answered until WeChat's answer reaches the entry activity.
        assertTrue(replies.isEmpty());
        startRequestedActivity();

        Map<?, ?> reply = (Map<?, ?>) replies.get(0);
        assertEquals("auth-code-1", reply.get("code"));
        assertEquals("middle_platform_sdk", reply.get("state"));
        // After the reply, loginCallback is null, so a finished login keeps no callback.
        assertEquals(null, WeChatResultHandler.loginCallback);
    }

    @Test
    public void payCancelledByTheUserCarriesTheDiagnostics() throws Exception {
        call("middle_platform_sdk/wechat_app_pay", "pay", Map.of("app_params", payParams()));
        // With no answer set, the pay answer has err_code -2, which maps to payment_cancelled with
        // diagnostics about the request.
        startRequestedActivity();

        List<?> reply = (List<?>) replies.get(0);
        assertEquals("payment_cancelled", reply.get(0));
        Map<?, ?> details = (Map<?, ?>) reply.get(2);
        assertEquals(-2, details.get("err_code"));
        assertEquals(Boolean.TRUE, details.get("check_args"));
        assertEquals(Boolean.TRUE, details.get("prepayid_present"));
        assertEquals(activity.getPackageName(), details.get("package_name"));
        assertEquals(null, WeChatResultHandler.payCallback);
    }

    @Test
    public void payNamesTheMissingParams() {
        Map<String, Object> params = payParams();
        params.remove("prepayid");
        params.remove("sign");
        // With prepayid and sign removed, the check fails before WeChat is called, lists the
        // missing keys in that order and stores no pay callback.
        call("middle_platform_sdk/wechat_app_pay", "pay", Map.of("app_params", params));

        List<?> reply = (List<?>) replies.get(0);
        assertEquals("wechat_pay_invalid_params", reply.get(0));
        assertEquals("Missing WeChat app_params: prepayid, sign", reply.get(1));
        assertEquals(Boolean.FALSE, ((Map<?, ?>) reply.get(2)).get("sign_present"));
        assertEquals(null, WeChatResultHandler.payCallback);
    }
}
