/*
 * Runs the phone one-click login page through MainActivity's channel and checks the views it lays
 * out and the replies it sends. The choreographer is paused, so each idle() advances the clock 16
 * ms and runs one frame; loginToken sends the style and idles once so the page is shown. Views are
 * found by their resource names, frame values are given in dp and converted with the display
 * density, and the carrier token is a static on PhoneNumberAuthHelper that is reset after each
 * test. With no token set, a login that goes ahead ends in phone_auth_login_failed.
 */
package app.auth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.tl.beeshow.MainActivity;
import com.tl.beeshow.Replies;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** Phone one-click login through the started app: loginToken sent on its channel. */
@RunWith(RobolectricTestRunner.class)
public class PhoneOneClickLoginTest {
    private MainActivity activity;
    private Replies replies;

    /**
     * The layout passes ask for a new layout on every pass, so frames run only when the clock
     * moves: one frame per idle().
     */
    @Before
    public void start() {
        // Pausing must come before the activity is built, so that even the first layout runs only
        // when the clock moves.
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void clear() {
        // The token is static, so a token granted in one test would otherwise make later logins
        // succeed.
        PhoneNumberAuthHelper.grantedToken = null;
    }

    private void loginToken(Map<String, Object> style) {
        Map<String, Object> args = new HashMap<>();
        args.put("sdk_info", "sdk-secret");
        args.put("style", style);
        replies = Replies.call(activity, "middle_platform_sdk/phone_one_click", "loginToken", args);
        idle();
    }

    /** The error code of the one reply. */
    private Object code() {
        assertEquals(1, replies.size());
        // Error replies are lists whose first element is the error code.
        return ((List<?>) replies.get(0)).get(0);
    }

    private void idle() {
        // 16 ms is one frame at 60 Hz, so each call runs one frame of layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    private View find(String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        return activity.getWindow().getDecorView().findViewById(id);
    }

    private int dp(int value) {
        // The product is truncated toward zero; at density 1.5, dp(15) gives 22.
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }

    @Test
    public void styleWithOnlyLogoTopShowsThePageAndLoginAnswersFailure() {
        // Only logo_top is styled; the logo's top margin becomes dp(120), and nothing is answered
        // while the page is open.
        loginToken(Map.of("logo_top", 120));

        View logo = find("authsdk_logorl_view");
        assertNotNull(logo);
        assertEquals(dp(120), ((ViewGroup.MarginLayoutParams) logo.getLayoutParams()).topMargin);
        assertTrue(replies.isEmpty());

        ((CheckBox) find("pns_protocol_checkbox")).setChecked(true);
        // The protocol box was ticked first, so the click goes ahead; with no granted token the
        // login fails, and the page closes.
        find("authsdk_login_view").performClick();
        idle();
        assertEquals("phone_auth_login_failed", code());
        assertNull(find("authsdk_login_view"));
    }

    /** Where view lies on screen, from the top-left of within. */
    private static List<Integer> placeIn(View view, View within) {
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationOnScreen(at);
        within.getLocationOnScreen(origin);
        // The result is the x and y offsets from within's top-left, then the width and height, all
        // in pixels.
        return List.of(at[0] - origin[0], at[1] - origin[1], view.getWidth(), view.getHeight());
    }

    @Test
    public void loginButtonLandsAtItsFrameOnThePage() {
        loginToken(Map.of("login_button_frame", Map.of("x", 20, "y", 240, "width", 200, "height", 50)));
        // A second frame is needed before the button sits at its frame.
        idle();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The login page is the last child added to the content view.
        View page = content.getChildAt(content.getChildCount() - 1);
        assertEquals(List.of(dp(20), dp(240), dp(200), dp(50)), placeIn(find("authsdk_login_view"), page));
    }

    private static Map<String, Object> customView(String id, String action) {
        // Every custom view built here is a 120 by 40 button at x 0, y 400, labelled with its own
        // id.
        return Map.of("id", id, "type", "button", "text", id, "action", action, "frame", Map.of("x", 0, "y", 400, "width", 120, "height", 40));
    }

    @Test
    public void closeActionOfACustomViewCancelsTheLogin() {
        loginToken(Map.of("custom_views", List.of(customView("close-button", "close"))));

        // Custom views are found by their text, which customView sets to the id.
        AuthUiLayoutHelper.findTextView(activity.getWindow().getDecorView(), "close-button").performClick();
        idle();

        assertEquals("phone_auth_login_cancelled", code());
        // The cancelled reply's details name the custom view whose close action ended the login.
        assertEquals("close-button", ((Map<?, ?>) ((List<?>) replies.get(0)).get(2)).get("custom_view_id"));
        assertNull(find("authsdk_login_view"));
    }

    @Test
    public void openUrlAndQuitPrivacyAlertActionsOfCustomViews() {
        Map<String, Object> terms = Map.of("id", "terms", "text", "terms", "action", "openUrl", "action_url", "https://example.com/terms", "frame", Map.of("x", 0, "y", 460, "width", 120, "height", 40));
        // With the privacy alert enabled, a login click opens the alert instead of logging in.
        loginToken(Map.of("privacy_alert_style", Map.of("enabled", true), "custom_views", List.of(terms, customView("quit", "quitPrivacyAlert"))));

        AuthUiLayoutHelper.findTextView(activity.getWindow().getDecorView(), "terms").performClick();
        // The openUrl action starts a view intent for action_url and sends no reply.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/terms", started.getDataString());

        find("authsdk_login_view").performClick();
        idle();
        assertNotNull(find("authsdk_privacy_title_view"));
        // quitPrivacyAlert closes the alert and leaves the login page open, still without a reply.
        AuthUiLayoutHelper.findTextView(activity.getWindow().getDecorView(), "quit").performClick();
        idle();
        assertNull(find("authsdk_privacy_title_view"));
        assertNotNull(find("authsdk_login_view"));
        assertTrue(replies.isEmpty());
    }

    @Test
    public void privacyAlertAcceptedByACustomViewLogsIn() {
        loginToken(Map.of("privacy_alert_style", Map.of("enabled", true, "button_text", "Agree"), "custom_views", List.of(customView("accept", "acceptPrivacyAlert"))));

        find("authsdk_login_view").performClick();
        idle();
        assertNotNull(find("authsdk_privacy_title_view"));
        assertTrue(replies.isEmpty());

        // acceptPrivacyAlert closes the alert and goes on to the login, which fails because no
        // token is granted.
        AuthUiLayoutHelper.findTextView(activity.getWindow().getDecorView(), "accept").performClick();
        idle();
        assertNull(find("authsdk_privacy_title_view"));
        assertEquals("phone_auth_login_failed", code());
    }

    @Test
    public void tokenFromTheCarrierIsTheSuccessReply() {
        PhoneNumberAuthHelper.grantedToken = "carrier-token";
        // checkbox_checked starts the protocol box ticked, so the login click goes ahead without
        // tapping it.
        loginToken(Map.of("checkbox_checked", true));

        find("authsdk_login_view").performClick();
        idle();
        assertEquals("carrier-token", ((Map<?, ?>) replies.get(0)).get("token"));
        assertNull(find("authsdk_login_view"));
    }

    @Test
    public void customViewRelativeToTheLoginButtonFollowsIt() {
        // relative_to loginButton measures the frame from the login button, so x 5 and y 10 land 5
        // and 10 dp from the button's top-left within the badge's parent.
        Map<String, Object> badge = Map.of("id", "badge", "text", "badge", "relative_to", "loginButton", "frame", Map.of("x", 5, "y", 10, "width", 60, "height", 20));
        loginToken(Map.of("custom_views", List.of(badge)));
        idle();

        View login = find("authsdk_login_view");
        View view = AuthUiLayoutHelper.findTextView(activity.getWindow().getDecorView(), "badge");
        int[] loginAt = new int[2];
        int[] parentAt = new int[2];
        login.getLocationOnScreen(loginAt);
        ((View) view.getParent()).getLocationOnScreen(parentAt);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // The button must lie below the parent's top, so the margin checks measure a nonzero
        // offset.
        assertTrue(loginAt[1] > parentAt[1]);
        assertEquals(loginAt[1] - parentAt[1] + dp(10), params.topMargin);
        assertEquals(loginAt[0] - parentAt[0] + dp(5), params.leftMargin);
    }

    @Test
    public void privacyAlertLayoutPlacesItsCustomViewsInTheAlert() {
        Map<String, Object> alertStyle = Map.of("enabled", true, "width", 300, "height", 200, "title_frame", Map.of("x", 10, "y", 12, "width", 280, "height", 30),
                "button_frame", Map.of("x", 12, "y", 150, "width", 276, "height", 40));
        // root privacyAlert places the view in the alert's layout rather than on the login page;
        // it is tagged with a fixed prefix followed by its id.
        Map<String, Object> note = Map.of("id", "note", "root", "privacyAlert", "text", "note", "frame", Map.of("x", 20, "y", 60, "width", 100, "height", 24));
        loginToken(Map.of("privacy_alert_style", alertStyle, "custom_views", List.of(note)));

        find("authsdk_login_view").performClick();
        idle();
        // The alert needs one frame to appear and a second to take its layout.
        idle();

        View title = find("authsdk_privacy_title_view");
        // A title_frame width of 280 sets the title's width to dp(280).
        assertEquals(dp(280), title.getLayoutParams().width);
        View added = ((View) title.getParent()).findViewWithTag("middle_platform_privacy_alert_custom_note");
        assertNotNull(added);
        assertEquals(dp(60), ((ViewGroup.MarginLayoutParams) added.getLayoutParams()).topMargin);
        // The accept button is found by its label text in the title's window and must sit at
        // button_frame within the title's parent.
        View accept = AuthUiLayoutHelper.findTextView(title.getRootView(), "同意");
        assertEquals(List.of(dp(12), dp(150), dp(276), dp(40)), placeIn(accept, (View) title.getParent()));
    }
}
