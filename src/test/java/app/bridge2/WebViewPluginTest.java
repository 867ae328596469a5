/*
 * Drives the webview plugin's Android side against a local DartExecutor whose peer records pigeon
 * messages sent to Dart. listen installs a handler per channel that stores the channel name and
 * message in toDart. The request helper builds a fixed main-frame GET request. Tests cover
 * WebViewClient callbacks, JavaScript dialog answers taken from a Dart reply, other ActionAdapter
 * kinds, popup windows, and release of collected instances through the instance manager. Outgoing
 * messages are posted to the main looper, so tests idle it before reading toDart.
 */
package app.bridge2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.*;
import android.webkit.*;

import app.core.Outcome;
import app.coroutine.JobHandle;
import app.coroutine.JobToken;
import app.errors.ErrorReporter;
import app.session.SessionController;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManager;
import io.flutter.plugins.webviewflutter.AndroidWebkitLibraryPigeonInstanceManagerApi;
import io.flutter.plugins.webviewflutter.PigeonFinalizationListener;

import java.security.Principal;
import java.security.PrivateKey;
import java.util.*;

import kotlin.ResultKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowJsResult;
import org.robolectric.shadows.ShadowLog;

/** The webview plugin's clients, dialogs, registrar and instance-manager cleanup. */
@RunWith(RobolectricTestRunner.class)
public class WebViewPluginTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each test instance has its own engine, and its peer is where listen installs handlers.
     */
    private final DartExecutor engine = new DartExecutor();
    private final List<Object[]> toDart = new ArrayList<>();

    private void listen(String channel) {
        // Every handler replies at once with an empty list, so no host call is left waiting on
        // Dart.
        engine.getPeer().setMessageHandler("dev.flutter.pigeon.webview_flutter_android." + channel, (message, reply) -> {
            toDart.add(new Object[]{channel, message});
            reply.reply(Collections.emptyList());
        });
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void clientCallbacksReachDartOnlyForRegisteredClients() {
        String[] names = {"onReceivedClientCertRequest", "requestLoading", "onFormResubmission", "onReceivedSslError", "onReceivedRequestError", "onReceivedHttpError"};
        for (String name : names) {
            listen("WebViewClient." + name);
        }
        // The registrar's pending field holds the instance manager used below. The anonymous
        // ProxyRegistry overrides nothing.
        PurchaseBridge registrar = new PurchaseBridge(engine, context, new ProxyRegistry() { });
        WebViewClientWrapper client = new WebViewClientProxy(registrar).pigeonDefaultConstructor();
        WebView view = new WebView(context);
        WebResourceRequest request = request("https://a/");
        ErrorReporter.reported.clear();

        // The client is not yet known to the instance manager, so nothing is sent and a
        // missing-instance error is reported instead.
        client.onReceivedHttpError(view, request, new WebResourceResponse("text/html", "utf-8", null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toDart.isEmpty());
        assertEquals("missing-instance-error", ErrorReporter.reported.get(0)[0]);

        ((ChannelApi) registrar.pending).addHostCreatedInstance(client);
        client.onReceivedClientCertRequest(view, new ClientCertRequest() {
            public String[] getKeyTypes() { return null; }
            public Principal[] getPrincipals() { return null; }
            public String getHost() { return "a"; }
            public int getPort() { return 443; }
            public void proceed(PrivateKey key, java.security.cert.X509Certificate[] chain) { }
            public void ignore() { }
            public void cancel() { }
        });
        // The override decision returns false without waiting for Dart, yet its requestLoading
        // message is still queued.
        assertFalse(client.shouldOverrideUrlLoading(view, request));
        Message resend = Message.obtain();
        client.onFormResubmission(view, Message.obtain(), resend);
        client.onReceivedSslError(view, new SslErrorHandler(), new SslError(3, new SslCertificate("a", "b", "c", "d"), "https://a/"));
        client.onReceivedError(view, request, new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "down"; }
        });
        client.onReceivedHttpError(view, request, new WebResourceResponse("text/html", "utf-8", null));
        // Nothing is delivered until the main looper runs, because each callback posts its
        // message.
        assertTrue(toDart.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        // There is one message per callback, in call order, and each starts with the client and
        // the view.
        assertEquals(6, toDart.size());
        for (int i = 0; i < names.length; i++) {
            assertEquals("WebViewClient." + names[i], toDart.get(i)[0]);
            assertEquals(Arrays.asList(client, view), ((List<?>) toDart.get(i)[1]).subList(0, 2));
        }
        // For form resubmission, the fourth argument is the resend message itself.
        assertSame(resend, ((List<?>) toDart.get(2)[1]).get(3));
        // The only error is still the one raised before registration.
        assertEquals(1, ErrorReporter.reported.size());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] ran = new boolean[1];
        // With an Activity as context, the action has run by the time runOnMainThread returns,
        // without idling the looper.
        new PurchaseBridge(engine, activity, null).runOnMainThread(() -> ran[0] = true);
        assertTrue(ran[0]);
    }

    private static String answer(JsResult result) {
        // Maps a JsResult to "cancel" if it was cancelled, "confirm" if confirmed, and "none" if
        // it was left unanswered.
        return ((ShadowJsResult) Shadow.extract(result)).wasCancelled() ? "cancel" : result.getResult() ? "confirm" : "none";
    }

    @Test
    public void jsDialogAnswersFollowTheDartReply() {
        ChromeClientHost host = new ChromeClientHost(new ChromeClientProxy(new PurchaseBridge(engine, context, null)));
        JsResult.ResultReceiver receiver = r -> { };
        // Each case is {dialog kind, Dart reply, expected answer}. Kind 0 confirms on true and
        // cancels on false. Kind 1 confirms even on false. Kind 2 confirms with returned text and
        // cancels on null.
        Object[][] cases = {{0, Boolean.TRUE, "confirm"}, {0, Boolean.FALSE, "cancel"}, {1, Boolean.FALSE, "confirm"}, {2, "", "confirm"}, {2, null, "cancel"}};
        for (Object[] c : cases) {
            JsPromptResult result = new JsPromptResult(receiver);
            new ActionAdapter(0, new JsResultCallback(host, result, (Integer) c[0])).invoke(new Outcome(c[1]));
            assertEquals(c[2], answer(result));
            // Only the text-returning kind, given a text reply, sets the prompt's string result.
            assertEquals("".equals(c[1]) ? "" : null, result.getStringResult());
        }
        ShadowLog.clear();
        for (int kind = 0; kind < 3; kind++) {
            PluginException error = new PluginException("channel-error", "no Dart handler " + kind, "");
            JsPromptResult result = new JsPromptResult(receiver);
            // A failed Dart call leaves the dialog unanswered and logs one line under the
            // WebChromeClientImpl tag that includes the exception message.
            new ActionAdapter(0, new JsResultCallback(host, result, kind)).invoke(new Outcome(ResultKt.createFailure(error)));
            assertEquals("none", answer(result));
        }
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("WebChromeClientImpl");
        assertEquals(3, logged.size());
        assertTrue(logged.get(2).msg.startsWith("PluginException, Message: no Dart handler 2, Stacktrace: "));
    }

    @Test
    public void otherActionKindsRunCallFinishJobOrDriveSession() {
        // Kind 1 runs the wrapped call and returns its value.
        assertEquals("ran", new ActionAdapter(1, (DeferredCall) () -> "ran").invoke(new Object()));
        JobHandle job = new JobHandle();
        // Completing with an exception marks the job done and leaves its value null.
        new ActionAdapter(job, new JobToken()).invoke(new IllegalStateException());
        assertTrue(job.completed);
        assertNull(job.value);

        SessionController session = new SessionController();
        int[] notified = new int[1];
        session.resultListener = () -> notified[0]++;
        // Kind 3 with true notifies the session listener. A false result clears the listener, so
        // the later true notifies no one.
        new ActionAdapter(3, session).invoke(true);
        assertEquals(1, notified[0]);
        new ActionAdapter(3, session).invoke(false);
        new ActionAdapter(3, session).invoke(true);
        assertNull(session.resultListener);
        assertEquals(1, notified[0]);
    }

    @Test
    public void popupLinksGoToTheDelegateThenTheParent() {
        WebView parent = new WebView(context);
        PopupChromeClient chrome = new PopupChromeClient();
        // With no delegate set, the popup request is refused.
        assertFalse(chrome.onCreateWindow(parent, false, true, Message.obtain()));

        chrome.delegate = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return view == parent && request.getUrl().getHost().equals("handled.example");
            }
        };
        List<Message> delivered = new ArrayList<>();
        // The handler adds each delivered message to the list, so the send can be checked after
        // idling.
        Message message = Message.obtain(new Handler(Looper.getMainLooper(), delivered::add));
        WebView.WebViewTransport transport = parent.new WebViewTransport();
        message.obj = transport;
        // With a delegate, a new WebView is placed into the transport and the message is sent.
        assertTrue(chrome.onCreateWindow(parent, false, true, message));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, delivered.size());
        WebView popup = transport.getWebView();
        WebViewClient popupClient = shadowOf(popup).getWebViewClient();

        // A link the delegate handles stays with the delegate, and neither view loads it.
        assertTrue(popupClient.shouldOverrideUrlLoading(popup, request("https://handled.example/x")));
        assertNull(shadowOf(parent).getLastLoadedUrl());
        // Any other link is loaded in the parent, not the popup, and is still reported as handled.
        assertTrue(popupClient.shouldOverrideUrlLoading(popup, request("https://other.example/y")));
        assertEquals("https://other.example/y", shadowOf(parent).getLastLoadedUrl());
        assertNull(shadowOf(popup).getLastLoadedUrl());
    }

    @Test
    public void collectedInstancesAreDroppedAndReleasedOnTheDartSide() {
        listen("PigeonInternalInstanceManager.removeStrongReference");
        AndroidWebkitLibraryPigeonInstanceManager manager = new AndroidWebkitLibraryPigeonInstanceManager(new PigeonFinalizationListener(new AndroidWebkitLibraryPigeonInstanceManagerApi(engine)));
        // The release step is run by hand below instead of waiting for its timer.
        manager.releaseAllFinalizedInstancesRunnable = new DispatchRunnable(0, manager);
        Object kept = new Object();
        Object gone = new Object();
        Object later = new Object();
        manager.addHostCreatedInstance(kept, new IdentityWeakReference(kept, manager.referenceQueue));
        IdentityWeakReference goneRef = new IdentityWeakReference(gone, manager.referenceQueue);
        long goneId = manager.addHostCreatedInstance(gone, goneRef);
        IdentityWeakReference laterRef = new IdentityWeakReference(later, manager.referenceQueue);
        long laterId = manager.addHostCreatedInstance(later, laterRef);

        // Enqueueing marks the reference as collected without waiting for garbage collection.
        goneRef.enqueue();
        manager.releaseAllFinalizedInstancesRunnable.run();
        // Only the enqueued reference's entries are removed from the reference map and both
        // instance maps, and Dart receives one removal naming its id.
        assertEquals(2, manager.weakReferencesToIdentifiers.size());
        assertFalse(manager.weakInstances.containsKey(goneId));
        assertFalse(manager.strongInstances.containsKey(goneId));
        assertEquals(1, toDart.size());
        assertEquals(Collections.singletonList(goneId), toDart.get(0)[1]);

        laterRef.enqueue();
        // Idling for one interval lets the scheduled release task pick up the second enqueued
        // reference.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(manager.clearFinalizedWeakReferencesInterval));
        assertEquals(Collections.singletonList(laterId), toDart.get(1)[1]);

        // Once the finalization listener has stopped, a run leaves queued references in the map
        // and sends nothing.
        manager.hasFinalizationListenerStopped = true;
        IdentityWeakReference stopped = new IdentityWeakReference(new Object(), manager.referenceQueue);
        manager.weakReferencesToIdentifiers.put(stopped, 7L);
        stopped.enqueue();
        manager.releaseAllFinalizedInstancesRunnable.run();
        assertEquals(7L, (long) manager.weakReferencesToIdentifiers.get(stopped));
        assertEquals(2, toDart.size());
    }
}
