/*
 * Tests the payment SDK's request builders, stat persistence and upload, result text and key-value
 * JSON against an in-process Gateway. serve installs a server that records each request, runs a
 * probe and answers with the gzipped REPLY and a matching Content-Encoding header. clear resets
 * the server and token after each test so no state leaks into the next one.
 */
package app.sdkrequest;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

import app.bridge.BizLogger;
import app.bridge.CommonUtils;
import app.bridge.ProxyAdapter;
import app.bridge.TaskRunner;
import app.compress.Compressor;
import app.gateway.Gateway;
import app.holder.MultiTypeHolder;
import app.holder.RequestSpec;
import app.localpay.SettingsValue;
import app.provider.TokenProvider;
import app.request.RequestInfo;
import app.result.Result;
import app.token.SignedToken;
import com.alipay.sdk.app.PayTask;
import statcache.StatStore;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Alipay SDK's request builders, stat store and upload, result text and key-value JSON. */
@RunWith(RobolectricTestRunner.class)
public class AlipayInternalsTest {
    private static final String REPLY = "{\"r\":1}";
    /**
     * The list is thread-safe because the stat upload may call the server off the test thread
     * while the test polls.
     */
    private final List<RequestSpec> sent = new CopyOnWriteArrayList<>();

    @After
    public void clear() {
        Gateway.server = null;
        TokenProvider.current = null;
    }

    /** The gateway answers each request with the gzipped REPLY; run is called first. */
    private void serve(Runnable run) throws IOException {
        // The reply is compressed once and reused for every request.
        byte[] body = Compressor.gzip(REPLY.getBytes(UTF_8));
        Gateway.server = request -> {
            sent.add(request);
            run.run();
            return new MultiTypeHolder(0, Map.of("Content-Encoding", "gzip"), body);
        };
    }

    private static RequestInfo info(Context context) {
        RequestInfo info = new RequestInfo();
        info.context = context;
        info.linkToken = "lt";
        info.userPi = "pi";
        info.openId = "oid";
        return info;
    }

    private static String text(byte[] gzipped) throws IOException {
        return new String(Compressor.ungzip(gzipped), UTF_8);
    }

    @Test
    public void statIsStoredUploadedAndRemovedButKeptWhenUnreachable() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences store = context.getSharedPreferences(StatStore.FILE, Context.MODE_PRIVATE);
        RequestInfo info = info(context);
        // Recording one stat gives the encoder content, and line is that content encoded, which is
        // also its preference key.
        BizLogger.record(info, "biz", "step", "paid");
        String line = info.statEncoder.encode("T1");
        List<Boolean> storedAtUpload = new CopyOnWriteArrayList<>();
        // The probe runs during the upload, so it shows whether the line was already stored at
        // that moment.
        serve(() -> storedAtUpload.add(store.contains(line)));

        // The line is stored first, uploaded in the background and removed on success. The loop
        // polls for up to about five seconds for the removal.
        CommonUtils.persistAndReport(context, info.statEncoder, "T1", "x");
        for (int i = 0; i < 500 && store.contains(line); i++) {
            Thread.sleep(10);
        }

        assertFalse(store.contains(line));
        assertEquals(List.of(true), storedAtUpload);
        assertEquals("https://loggw-exsdk.alipay.com/loggw/logUpload.do", sent.get(0).url);
        // The upload body is the stored line, gzipped.
        assertEquals(line, text(sent.get(0).body));

        Gateway.server = null;
        // With no server, the stored value stays under its key, and statSubscribe fails and leaves
        // it in place.
        new TaskRunner("y", context, "T2", info, 0).run();
        String line2 = info.statEncoder.encode("T2");
        assertEquals("y", store.getString(line2, null));
        assertFalse(CommonUtils.statSubscribe(context, line2));
        assertTrue(store.contains(line2));
    }

    @Test
    public void eachVariantBuildsItsActionBodyAndHeadersAndReadsTheReply() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String pkg = context.getPackageName();
        serve(() -> { });
        TokenProvider.current = new SignedToken();
        TokenProvider.current.payload = new byte[]{1, 2, 3};
        SettingsValue.instance.localConfigVersion = "7";
        // Each entry is the expected action type/method for its variant, and null means the body
        // has no action object. Variant 4 sends the raw data instead of JSON and is checked
        // separately.
        String[] actions = {"cashier/main", "sdkConfig/obtain", "cashier/main", null, null, "cashier/main", "cashier/sdkPreheat"};
        JSONObject[] body = new JSONObject[7];
        RequestInfo[] infos = new RequestInfo[7];
        for (int v = 0; v < 7; v++) {
            infos[v] = info(context);
            // Every variant goes through the same server and returns REPLY as its body.
            Result result = new RequestBodyBuilder(v).send(infos[v], context, "D");
            assertEquals(REPLY, result.body);
            if (v == 4) {
                // The raw upload gives result code 3 and sends the data string compressed as it
                // is.
                assertEquals(3, result.code);
                assertEquals("D", text(sent.get(v).body));
                continue;
            }
            body[v] = new JSONObject(text(sent.get(v).body));
            JSONObject action = body[v].optJSONObject("action");
            assertEquals(actions[v], action == null ? null : action.getString("type") + "/" + action.getString("method"));
        }

        assertEquals("5.0.0", body[1].getString("v"));
        assertEquals("5.0.0", sent.get(1).headers.get("version"));
        // ap_req is a JSON string nested inside ext_info, so it is parsed a second time.
        JSONObject apReq = new JSONObject(body[1].getJSONObject("params").getJSONObject("ext_info").getString("ap_req"));
        // The expected fields are the token payload, link token, user pi, package name, open id
        // and process uid, in that order.
        assertEquals("AQID|lt|pi|" + pkg + "|oid|" + Process.myUid(), String.join("|", apReq.getString("ap_q"),
                apReq.getString("ap_link_token"), apReq.getString("u_pi"), apReq.getString("u_fu"), apReq.getString("u_oi"), apReq.getString("u_pd")));
        // Building this request also records an ap_q stat entry that pairs the token payload with
        // the package.
        assertTrue(infos[1].statEncoder.encode("").contains("[biz,ap_q,AQID|" + pkg + "]"));

        // Variant 2 sends only the des-mode header, carries the local config fields in its body
        // and records localConfigVersion as a stat.
        assertEquals(Map.of("des-mode", "CBC"), sent.get(2).headers);
        assertEquals("true|7|h5|SDKLite|y", String.join("|", body[2].getString("h5_local"), body[2].getString("h5_local_version"),
                body[2].getString("route_pay_from"), body[2].getString("init_from"), body[2].getString("cc")));
        assertTrue(infos[2].statEncoder.encode("").contains("[biz,localConfigVersion,7]"));

        // Variant 3 posts to a separate log endpoint with compression headers, and its body
        // carries the api name, versions and raw data but no params object.
        assertEquals("https://mcgw.alipay.com/sdklog.do", sent.get(3).url);
        assertEquals(Map.of("msp-gzip", "true", "content-type", "application/octet-stream", "des-mode", "CBC"), sent.get(3).headers);
        assertEquals("/sdk/log|1.0.0|1.0|D", String.join("|", body[3].getString("api_name"), body[3].getString("api_version"),
                body[3].getJSONObject("ext_info").getString("log_v"), body[3].getString("req_data")));
        assertFalse(body[3].has("params"));

        Map<String, String> mdap = sent.get(4).headers;
        assertEquals("https://loggw-exsdk.alipay.com/loggw/logUpload.do", sent.get(4).url);
        // Variant 4's headers identify the SDK log upload, while utdId is only checked for
        // presence.
        assertEquals("RAW|alipaysdk|alipaysdk_android|Gzip|15.8.38", String.join("|", mdap.get("logHeader"), mdap.get("bizCode"),
                mdap.get("productId"), mdap.get("Content-Encoding"), mdap.get("productVersion")));
        assertNotNull(mdap.get("utdId"));

        // Variant 6 fills both the source bundle and the calling app name with the package name.
        assertEquals("0", body[6].getString("trdfrom"));
        assertEquals(pkg, body[6].getString("sourceBundleId"));
        assertEquals(pkg, body[6].getJSONObject("env").getString("invokeFromAppName"));

        Gateway.server = request -> null;
        // A server that returns null makes send throw.
        assertThrows(RuntimeException.class, () -> new RequestBodyBuilder(4).send(null, context, "D"));
    }

    @Test
    public void resultTextNamesStatusMemoAndResult() {
        // Each part is wrapped in braces, in the order status, memo, result.
        assertEquals("resultStatus={4000};memo={x};result={r}", CommonUtils.formatResult(4000, "x", "r"));
        String cancelled = CommonUtils.getCancelledMessage();
        // Only the status 6001 and the empty result are fixed, and the memo text is not checked.
        assertTrue(cancelled, cancelled.startsWith("resultStatus={6001};memo={") && cancelled.endsWith("};result={}"));
    }

    @Test
    public void keyValueJsonRoundTripsAndKeepsPairsBeforeBadInput() {
        String json = "[[\"b\",\"2\"],[\"a\",\"1\"]]";
        // Pairs keep their order and a numeric value comes back as a string. Parsing stops at the
        // first bad pair but keeps the earlier ones, and invalid JSON or a non-string source gives
        // an empty array.
        assertEquals(json, new ProxyAdapter(json).toJson());
        assertEquals(json, new ProxyAdapter("[[\"b\",2],[\"a\",\"1\"]]").toJson());
        assertEquals("[[\"b\",\"2\"]]", new ProxyAdapter("[[\"b\",\"2\"],[\"a\"]]").toJson());
        assertEquals("[]", new ProxyAdapter("{oops").toJson());
        assertEquals("[]", new ProxyAdapter(8).toJson());

        boolean[] dismissed = {false};
        // Selector 0 passes dismissLoading on to the wrapped PayTask.
        new ProxyAdapter(0, new PayTask(null) {
            @Override
            public void dismissLoading() {
                dismissed[0] = true;
            }
        }).dismissLoading();
        assertTrue(dismissed[0]);
    }
}
