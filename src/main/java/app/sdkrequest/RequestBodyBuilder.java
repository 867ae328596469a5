/*
 * Adapts a shared request builder to an integer variant given at construction by overriding each
 * step of building and sending: the default action, body parameters, headers, protocol version,
 * wrapping of the JSON body and the transport. Each override switches on variant and hands any
 * variant it does not handle to the superclass, so an unlisted variant behaves like the base
 * builder at that step. Variants 3 and 4 send to fixed endpoints instead of through the base
 * transport, and variant 1 adds a token-derived parameter block.
 */
package app.sdkrequest;

import app.bridge.BizLogger;

import app.request.RequestInfo;

import app.rpc.BaseRequestBuilder;

import app.holder.MultiTypeHolder;
import app.holder.RequestSpec;

import app.compress.Compressor;
import app.core.Config;
import app.env.AppEnv;
import app.gateway.Gateway;
import app.localpay.SettingsValue;
import app.provider.TokenProvider;
import app.result.Result;
import app.target.AppTarget;
import app.util.UrlUtils;

import android.content.Context;
import android.util.Base64;

import androidx.datastore.preferences.protobuf.q0_2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.token.SignedToken;

public final class RequestBodyBuilder extends BaseRequestBuilder {
    public final int variant;

    public RequestBodyBuilder(int variant) {
        this.variant = variant;
    }

    @Override
    public final JSONObject defaultRequest() throws JSONException {
        switch (this.variant) {
            case 0:  return createAction("cashier", "main");
            case 1:  return createAction("sdkConfig", "obtain");
            case 2:  return createAction("cashier", "main");
            case 3:  return null;
            case 4:  return null;
            case 5:  return createAction("cashier", "main");
            default: return createAction("cashier", "sdkPreheat");
        }
    }

    @Override
    public String buildBody(RequestInfo requests) throws JSONException {
        // Variant 2 fills with empty maps and variant 3 with fixed API name, version and
        // log-version entries; both go through this class's fillParams, which passes them to the
        // superclass because only variant 1 is overridden there.
        switch (this.variant) {
            case 2: {
                HashMap<String, String> biz = new HashMap<>();
                HashMap<String, String> bizEx = new HashMap<>();
                return fillParams(requests, biz, bizEx);
            }
            case 3: {
                HashMap<String, String> biz = new HashMap<>();
                biz.put("api_name", "/sdk/log");
                biz.put("api_version", "1.0.0");
                HashMap<String, String> bizEx = new HashMap<>();
                bizEx.put("log_v", "1.0");
                return fillParams(requests, biz, bizEx);
            }
            default: return super.buildBody(requests);
        }
    }

    @Override
    public HashMap<String, String> headers(boolean isCompressed, String signHex) {
        switch (this.variant) {
            case 2: {
                HashMap<String, String> extras = new HashMap<>();
                extras.put("des-mode", "CBC");
                return extras;
            }
            case 3: {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("msp-gzip", String.valueOf(isCompressed));
                headers.put("content-type", "application/octet-stream");
                headers.put("des-mode", "CBC");
                return headers;
            }
            case 4: {
                return new HashMap<>();
            }
            default: {
                return super.headers(isCompressed, signHex);
            }
        }
    }

    @Override
    public String version() {
        switch (this.variant) {
            case 1:  return "5.0.0";
            default: return super.version();
        }
    }

    @Override
    public String wrapBody(RequestInfo requests, String request, JSONObject netInfo) {
        switch (this.variant) {
            case 2: {
                request = super.wrapBody(requests, request, netInfo);
                try {
                    String version = SettingsValue.instance.localConfigVersion;
                    q0_2.a("LocalWebPayManager", "getLocalConfigVersion=" + version);
                    BizLogger.record(requests, "biz", "localConfigVersion", version);
                    JSONObject o = new JSONObject(request);
                    o.put("h5_local", "true");
                    o.put("h5_local_version", version);
                    o.put("route_pay_from", "h5");
                    o.put("init_from", "SDKLite");
                    o.put("cc", "y");
                    request = o.toString();
                } catch (Throwable ex) {
                    BizLogger.recordError(requests, "biz", "buildBody", ex);
                    q0_2.b(ex);
                }
                return request;
            }
            case 3:
            case 4:
                return request;
            case 6: {
                request = super.wrapBody(requests, request, netInfo);
                try {
                    JSONObject o = new JSONObject(request);
                    o.put("trdfrom", "0");
                    // A null context on requests throws inside the try, and the unmodified wrapped
                    // body is returned.
                    o.put("sourceBundleId", requests.context.getPackageName());
                    JSONObject o2 = new JSONObject();
                    o2.put("invokeFromAppName", requests.context.getPackageName());
                    o.put("env", o2);
                    request = o.toString();
                } catch (Throwable ex) {
                    BizLogger.recordError(requests, "biz", "buildBody", ex);
                    q0_2.b(ex);
                }
                return request;
            }
            default: return super.wrapBody(requests, request, netInfo);
        }
    }

    @Override
    public String fillParams(RequestInfo info, HashMap<String, String> biz, HashMap<String, String> exBiz)
            throws JSONException {
        // Only variant 1 adds parameters; every other variant passes straight to the superclass.
        switch (this.variant) {
            default: return super.fillParams(info, biz, exBiz);
            case 1: {
                HashMap<String, String> cf = new HashMap<>();
                // Everything in this try is best-effort: on any Exception ap_req is not put into
                // cf, and the call still goes on to the superclass with whatever exBiz already
                // held.
                try {
                    SignedToken tk = TokenProvider.currentToken();
                    JSONObject json = new JSONObject();
                    Context context = null;
                    if (info != null) {
                        context = info.context;
                    }
                    if (context == null) {
                        // fall back to the application context
                        context = AppEnv.getInstance().context.getApplicationContext();
                    }
                    String sld = UrlUtils.getFu(info, context);
                    String userId = q0_2.c(info, context);
                    // With no current token ap_q is the empty string; otherwise the token payload
                    // must be a byte array, encoded as Base64 without padding or line breaks.
                    String apqB64 = tk != null
                            ? Base64.encodeToString((byte[]) tk.payload, Base64.NO_PADDING | Base64.NO_WRAP)
                            : "";
                    json.put("ap_q", apqB64);
                    json.put("ap_link_token", info != null
                            ? info.linkToken : "");
                    int uidFromProcess;
                    try {
                        // If reading the process uid throws, -200 is sent instead, so u_pd is
                        // always present.
                        uidFromProcess = android.os.Process.myUid();
                    } catch (Throwable ex) {
                        q0_2.b(ex);
                        uidFromProcess = -200;
                    }
                    json.put("u_pd", String.valueOf(uidFromProcess));
                    String pid = "com.eg.android.AlipayGphone";
                    try {
                        // The first configured target's package name replaces the fallback; an
                        // empty list, a non-AppTarget entry or any other error leaves the fallback
                        // in use.
                        pid = ((AppTarget) Config.targets.get(0)).packageName;
                    } catch (Throwable ex) {
                        // ignore
                    }
                    json.put("u_lk", String.valueOf(UrlUtils.getLk(pid)));
                    // u_pi falls back to "_" when info is null, unlike ap_link_token, which falls
                    // back to the empty string.
                    json.put("u_pi", String.valueOf(info != null
                            ? info.userPi : "_"));
                    json.put("u_fu", sld);
                    json.put("u_oi", userId);
                    cf.put("ap_req", json.toString());
                    BizLogger.record(info, "biz", "ap_q", "" + (tk != null
                            ? Base64.encodeToString((byte[]) tk.payload, Base64.NO_PADDING | Base64.NO_WRAP)
                            : "") + "|" + sld);
                } catch (Exception ex) {
                    BizLogger.recordError(info, "biz", "APMEx1", ex);
                }
                // cf holds at most the single ap_req key, which overwrites any ap_req already in
                // exBiz.
                exBiz.putAll(cf);
                q0_2.a("mspl", "cf " + exBiz);
                return super.fillParams(info, biz, exBiz);
            }
        }
    }

    @Override
    public Result send(RequestInfo requests, Context context, String bodyStr) throws IOException , JSONException {
        switch (this.variant) {
            default: return super.send(requests, context, bodyStr);
            case 3: {
                // Variant 3 posts the body to a fixed endpoint through post, passing null in place
                // of the request info.
                return post(null, context, bodyStr, "https://mcgw.alipay.com/sdklog.do", true);
            }
            case 4: {
                q0_2.a("mspl", "mdap post");
                // The body is gzipped as UTF-8 bytes before sending, which matches the
                // Content-Encoding header set below.
                byte[] gzip = Compressor.gzip(bodyStr.getBytes(Charset.forName("UTF-8")));
                HashMap<String, String> extHeaders = new HashMap<>();
                extHeaders.put("utdId", AppEnv.getInstance().getUtdid());
                extHeaders.put("logHeader", "RAW");
                extHeaders.put("bizCode", "alipaysdk");
                extHeaders.put("productId", "alipaysdk_android");
                extHeaders.put("Content-Encoding", "Gzip");
                extHeaders.put("productVersion", "15.8.38");
                RequestSpec request = new RequestSpec(
                        "https://loggw-exsdk.alipay.com/loggw/logUpload.do", extHeaders, gzip);
                MultiTypeHolder response = Gateway.execute(context, request);
                q0_2.a("mspl", "mdap got " + response);
                // A missing response throws, but a failure while decoding the payload below
                // returns null instead.
                if (response == null) {
                    throw new RuntimeException("Response is null");
                }
                // An uncompressed payload, as judged by isGzipped, skips ungzip and is decoded as
                // UTF-8 directly.
                boolean isZipped = isGzipped(response);
                String json;
                try {
                    byte[] array = (byte[]) response.payload;
                    if (isZipped) {
                        array = Compressor.ungzip(array);
                    }
                    json =  new String(array, Charset.forName("UTF-8"));
                } catch (Exception ex) {
                    q0_2.b(ex);
                    return null;
                }
                return new Result(3, "", json);
            }
        }
    }
}
