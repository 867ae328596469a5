package app.bridge2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.ClientCertRequest;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.FailureMarker;
import app.core.Outcome;
import app.errors.ErrorReporter;
import io.flutter.embedding.engine.dart.DartExecutor;

import java.io.ByteArrayInputStream;
import java.security.Principal;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowJsResult;
import org.robolectric.shadows.ShadowLog;

/** Job D1: the webview plugin's clients, dialogs, registrar and instance-manager cleanup. */
@RunWith(RobolectricTestRunner.class)
public class WebViewPluginTest {
    private static final String PIGEON = "dev.flutter.pigeon.webview_flutter_android.";
    private final Context context = RuntimeEnvironment.getApplication();
    private final DartExecutor engine = new DartExecutor();
    private final List<Object[]> toDart = new ArrayList<>();

    private void listen(String channel) {
        engine.getPeer().setMessageHandler(PIGEON + channel, (message, reply) -> {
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
        PurchaseBridge registrar = new PurchaseBridge(engine, context, new ProxyRegistry() { });
        WebViewClientWrapper client = new WebViewClientProxy(registrar).pigeonDefaultConstructor();
        WebView view = new WebView(context);
        WebResourceRequest request = request("https://a.example/");
        ErrorReporter.reported.clear();

        client.onReceivedHttpError(view, request, new WebResourceResponse("text/html", "utf-8", null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toDart.isEmpty());
        assertEquals("missing-instance-error", ErrorReporter.reported.get(0)[0]);

        ((ChannelApi) registrar.pending).addHostCreatedInstance(client);
        client.onReceivedClientCertRequest(view, new ClientCertRequest() {
            public String[] getKeyTypes() { return null; }
            public Principal[] getPrincipals() { return null; }
            public String getHost() { return "a.example"; }
            public int getPort() { return 443; }
            public void proceed(PrivateKey privateKey, java.security.cert.X509Certificate[] chain) { }
            public void ignore() { }
            public void cancel() { }
        });
        assertFalse(client.shouldOverrideUrlLoading(view, request));
        Message resend = Message.obtain();
        client.onFormResubmission(view, Message.obtain(), resend);
        SslError sslError = new SslError(SslError.SSL_UNTRUSTED, new SslCertificate("a", "b", "c", "d"), "https://a.example/");
        client.onReceivedSslError(view, new SslErrorHandler(), sslError);
        client.onReceivedError(view, request, new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "down"; }
        });
        WebResourceResponse response = new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, new ByteArrayInputStream(new byte[0]));
        client.onReceivedHttpError(view, request, response);
        assertTrue(toDart.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(6, toDart.size());
        for (int i = 0; i < names.length; i++) {
            assertEquals("WebViewClient." + names[i], toDart.get(i)[0]);
            List<?> args = (List<?>) toDart.get(i)[1];
            assertSame(client, args.get(0));
            assertSame(view, args.get(1));
        }
        assertSame(resend, ((List<?>) toDart.get(2)[1]).get(3));
        assertSame(sslError, ((List<?>) toDart.get(3)[1]).get(3));
        assertSame(response, ((List<?>) toDart.get(5)[1]).get(3));
        assertEquals(1, ErrorReporter.reported.size());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] ran = new boolean[1];
        new PurchaseBridge(engine, activity, null).runOnMainThread(() -> ran[0] = true);
        assertTrue(ran[0]);
    }

    private static String answer(JsResult result) {
        return ((ShadowJsResult) Shadow.extract(result)).wasCancelled() ? "cancel" : result.getResult() ? "confirm" : "none";
    }

    @Test
    public void jsDialogAnswersFollowTheDartReply() {
        ChromeClientHost host = new ChromeClientHost(new ChromeClientProxy(new PurchaseBridge(engine, context, null)));
        List<JsResult> answered = new ArrayList<>();
        JsResult.ResultReceiver receiver = answered::add;
        Object[][] cases = {{0, Boolean.TRUE, "confirm"}, {0, Boolean.FALSE, "cancel"}, {0, null, "cancel"}, {1, Boolean.FALSE, "confirm"}, {2, "", "confirm"}, {2, null, "cancel"}};
        for (Object[] c : cases) {
            JsPromptResult result = new JsPromptResult(receiver);
            new ActionAdapter(0, new JsResultCallback(host, result, (Integer) c[0])).invoke(new Outcome(c[1]));
            assertEquals(c[2], answer(result));
            assertEquals("".equals(c[1]) ? "" : null, result.getStringResult());
        }
        int before = answered.size();
        ShadowLog.clear();
        for (int kind = 0; kind < 3; kind++) {
            PluginException error = new PluginException("channel-error", "no Dart handler " + kind, "");
            JsPromptResult result = new JsPromptResult(receiver);
            new ActionAdapter(0, new JsResultCallback(host, result, kind)).invoke(new Outcome(new FailureMarker(error)));
            assertEquals("none", answer(result));
        }
        assertEquals(before, answered.size());
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("WebChromeClientImpl");
        assertEquals(3, logged.size());
        assertTrue(logged.get(2).msg.startsWith("PluginException, Message: no Dart handler 2, Stacktrace: "));
    }

    @Test
    public void popupLinksGoToTheDelegateThenTheParent() {
        WebView parent = new WebView(context);
        PopupChromeClient chrome = new PopupChromeClient();
        Message declined = Message.obtain();
        declined.obj = parent.new WebViewTransport();
        assertFalse(chrome.onCreateWindow(parent, false, true, declined));

        List<String> offered = new ArrayList<>();
        chrome.delegate = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                assertSame(parent, view);
                offered.add(request.getUrl().toString());
                return request.getUrl().getHost().equals("handled.example");
            }
        };
        List<Message> delivered = new ArrayList<>();
        Message message = Message.obtain(new Handler(Looper.getMainLooper(), delivered::add));
        WebView.WebViewTransport transport = parent.new WebViewTransport();
        message.obj = transport;
        assertTrue(chrome.onCreateWindow(parent, false, true, message));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, delivered.size());
        WebView popup = transport.getWebView();
        WebViewClient popupClient = shadowOf(popup).getWebViewClient();

        assertTrue(popupClient.shouldOverrideUrlLoading(popup, request("https://handled.example/x")));
        assertNull(shadowOf(parent).getLastLoadedUrl());
        assertTrue(popupClient.shouldOverrideUrlLoading(popup, request("https://other.example/y")));
        assertEquals("https://other.example/y", shadowOf(parent).getLastLoadedUrl());
        assertNull(shadowOf(popup).getLastLoadedUrl());
        assertEquals(2, offered.size());
    }

    @Test
    public void collectedInstancesAreDroppedAndReleasedOnTheDartSide() {
        listen("PigeonInternalInstanceManager.removeStrongReference");
        B5.e_2 manager = new B5.e_2(new B5.d_2(new B5.i(engine)));
        manager.h = new DispatchRunnable(0, manager);
        Object kept = new Object();
        Object gone = new Object();
        manager.addHostCreatedInstance(kept, new IdentityWeakReference(kept, manager.e));
        IdentityWeakReference goneRef = new IdentityWeakReference(gone, manager.e);
        long goneId = manager.addHostCreatedInstance(gone, goneRef);

        goneRef.enqueue();
        manager.h.run();
        assertEquals(1, manager.f.size());
        assertFalse(manager.c.containsKey(goneId));
        assertFalse(manager.d.containsKey(goneId));
        assertEquals(1, toDart.size());
        assertEquals(Collections.singletonList(goneId), toDart.get(0)[1]);
        assertNull(goneRef.get());

        Object later = new Object();
        IdentityWeakReference laterRef = new IdentityWeakReference(later, manager.e);
        long laterId = manager.addHostCreatedInstance(later, laterRef);
        laterRef.enqueue();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(manager.k));
        assertEquals(Collections.singletonList(laterId), toDart.get(1)[1]);

        manager.j = true;
        IdentityWeakReference stopped = new IdentityWeakReference(new Object(), manager.e);
        manager.f.put(stopped, 7L);
        stopped.enqueue();
        manager.h.run();
        assertEquals(2, manager.f.size());
        assertEquals(2, toDart.size());
    }
}
