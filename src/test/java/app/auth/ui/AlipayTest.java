/*
 * Drives Alipay payment and agreement calls through the channel of a freshly set-up MainActivity
 * and checks the replies Dart would get. Each call goes through Replies.call, and because the
 * payment answers from another thread, the helper polls the main looper until exactly one reply
 * arrives. PayTask's static answer fields pick the cashier's outcome for each test and are cleared
 * after it, so a test that sets none sees the cancelled path.
 */
package app.auth.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.tl.beeshow.MainActivity;
import com.tl.beeshow.Replies;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Alipay pay and agreement over middle_platform_sdk/alipay_app_pay. */
@RunWith(RobolectricTestRunner.class)
public class AlipayTest {
    /**
     * The order string carries app_id and sign_type keys, which the cancelled-payment diagnostics
     * report as present.
     */
    private static final Map<String, Object> ORDER = Map.of("app_params", Map.of("order_string", "app_id=2021&method=alipay.trade.app.pay&biz_content={}&sign=abc&sign_type=RSA2"));

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void clear() {
        // Both fields are static, so a status or failure set in one test would otherwise carry
        // into the next.
        PayTask.answerStatus = null;
        PayTask.answerFailure = null;
    }

    /** The payment runs on its own thread; waits for its answer on the main thread. */
    private Object call(String method, Map<String, Object> args) throws InterruptedException {
        Replies replies = Replies.call(activity, "middle_platform_sdk/alipay_app_pay", method, args);
        // Polls at most 500 times at 10 ms, about five seconds; idling the main looper each round
        // delivers a reply posted back from the payment thread.
        for (int i = 0; i < 500 && replies.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one reply is required, so a call answered twice or never fails here.
        assertEquals(1, replies.size());
        return replies.get(0);
    }

    @Test
    public void payLeftByTheUserAnswersCancelledWithDiagnostics() throws Exception {
        // No status is set, so the cashier answers 6001, and the error reply is a list of code,
        // message and details.
        List<?> reply = (List<?>) call("pay", ORDER);

        assertEquals("payment_cancelled", reply.get(0));
        Map<?, ?> details = (Map<?, ?>) reply.get(2);
        assertEquals("6001", details.get("resultStatus"));
        assertEquals(Boolean.TRUE, details.get("has_app_id"));
        assertEquals(Boolean.TRUE, details.get("has_sign_type"));
    }

    @Test
    public void payStatusesMapToReplies() throws Exception {
        // Status 9000 gives a success map rather than an error list; 8000 maps to payment_pending
        // and 4000 to alipay_pay_failed.
        PayTask.answerStatus = "9000";
        Map<?, ?> paid = (Map<?, ?>) call("pay", ORDER);
        assertEquals(Boolean.TRUE, paid.get("success"));
        assertEquals("9000", paid.get("result_status"));

        PayTask.answerStatus = "8000";
        assertEquals("payment_pending", ((List<?>) call("pay", ORDER)).get(0));
        PayTask.answerStatus = "4000";
        assertEquals("alipay_pay_failed", ((List<?>) call("pay", ORDER)).get(0));

        // A thrown exception also becomes alipay_pay_failed, with the exception's message as the
        // second element.
        PayTask.answerFailure = new IllegalStateException("cashier crashed");
        List<?> failed = (List<?>) call("pay", ORDER);
        assertEquals(List.of("alipay_pay_failed", "cashier crashed"), failed.subList(0, 2));
    }

    @Test
    public void openAgreementStartsTheViewIntent() throws Exception {
        // The URL has surrounding spaces; the started intent's data shows they are trimmed before
        // the view intent is launched.
        Map<?, ?> reply = (Map<?, ?>) call("openAgreement", Map.of("scheme_url", " alipays://platformapi/startapp?appId=60000157 "));

        assertEquals(Boolean.TRUE, reply.get("success"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("alipays://platformapi/startapp?appId=60000157", started.getDataString());
    }
}
