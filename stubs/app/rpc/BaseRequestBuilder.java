// Stand-in for the Alipay SDK's request builder base: builds the request text, posts it through the gateway and reads the reply.
package app.rpc;

import android.content.Context;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.compress.Compressor;
import app.gateway.Gateway;
import app.holder.MultiTypeHolder;
import app.holder.RequestSpec;
import app.request.RequestInfo;
import app.result.Result;
import payments.SdkRequest;

public abstract class BaseRequestBuilder implements SdkRequest {
    public static final String GATEWAY_URL = "https://gateway.alipay.invalid/";

    /** The action the request names, or null for a request without one. */
    public abstract JSONObject defaultRequest() throws JSONException;

    public JSONObject createAction(String type, String method) throws JSONException {
        JSONObject action = new JSONObject();
        action.put("type", type);
        action.put("method", method);
        return new JSONObject().put("action", action);
    }

    public String buildBody(RequestInfo requests) throws JSONException {
        return fillParams(requests, new HashMap<>(), new HashMap<>());
    }

    /** The biz parameters as JSON, with the extra ones under ext_info. */
    public String fillParams(RequestInfo info, HashMap<String, String> biz, HashMap<String, String> exBiz)
            throws JSONException {
        JSONObject params = new JSONObject(biz);
        if (!exBiz.isEmpty()) {
            params.put("ext_info", new JSONObject(exBiz));
        }
        return params.toString();
    }

    public HashMap<String, String> headers(boolean isCompressed, String signHex) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("msp-gzip", String.valueOf(isCompressed));
        headers.put("content-type", "application/octet-stream");
        headers.put("msp-sign", signHex);
        headers.put("version", version());
        return headers;
    }

    public String version() {
        return "4.9.0";
    }

    /** The request text: the action of netInfo, the protocol version and the params. */
    public String wrapBody(RequestInfo requests, String request, JSONObject netInfo) {
        try {
            JSONObject envelope = new JSONObject();
            if (netInfo != null) {
                for (Iterator<String> keys = netInfo.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    envelope.put(key, netInfo.get(key));
                }
            }
            envelope.put("v", version());
            envelope.put("params", new JSONObject(request));
            return envelope.toString();
        } catch (JSONException e) {
            return request;
        }
    }

    @Override
    public Result send(RequestInfo requests, Context context, String bodyStr) throws IOException, JSONException {
        return post(requests, context, bodyStr, GATEWAY_URL, true);
    }

    public Result post(RequestInfo requests, Context context, String bodyStr, String url, boolean compress)
            throws IOException, JSONException {
        JSONObject params = new JSONObject(buildBody(requests));
        params.put("req_data", bodyStr);
        String request = wrapBody(requests, params.toString(), defaultRequest());
        byte[] bytes = request.getBytes(StandardCharsets.UTF_8);
        HashMap<String, String> headers = headers(compress, sign(bytes));
        if (compress) {
            bytes = Compressor.gzip(bytes);
        }
        MultiTypeHolder response = Gateway.execute(context, new RequestSpec(url, headers, bytes));
        if (response == null) {
            return null;
        }
        byte[] body = (byte[]) response.payload;
        if (isGzipped(response)) {
            body = Compressor.ungzip(body);
        }
        Object replyHeaders = response.target;
        return new Result(0, replyHeaders instanceof Map ? new JSONObject((Map<?, ?>) replyHeaders).toString() : "",
                new String(body, StandardCharsets.UTF_8));
    }

    /** Whether the reply headers (target, a map) say the body is gzipped. */
    public boolean isGzipped(MultiTypeHolder response) {
        if (!(response.target instanceof Map)) {
            return false;
        }
        for (Map.Entry<?, ?> header : ((Map<?, ?>) response.target).entrySet()) {
            String name = String.valueOf(header.getKey());
            String value = String.valueOf(header.getValue());
            if (name.equalsIgnoreCase("msp-gzip") && value.equalsIgnoreCase("true")
                    || name.equalsIgnoreCase("content-encoding") && value.toLowerCase().contains("gzip")) {
                return true;
            }
        }
        return false;
    }

    private static String sign(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
