/*
 * Handles WeChat SDK responses through one process-wide instance and completes the stored login or
 * payment callback that matches the response type. A callback must be stored in loginCallback or
 * payCallback before the response arrives, or onResp drops the response. onResp clears the
 * callback before using it, so each callback fires at most once. Failures go through
 * reportFailure, and payment failures also carry pendingPayResult as extra details. firstNonBlank
 * is a separate helper that picks the first non-empty value from a map.
 */
package app.auth.ui;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class WeChatResultHandler implements IWXAPIEventHandler {
    public static final WeChatResultHandler INSTANCE = new WeChatResultHandler();
    public static IWXAPI api;
    /**
     * Kept until the next auth response; onResp clears it before reporting, so a repeated response
     * finds nothing and returns.
     */
    public static o5.h_2 loginCallback;
    public static o5.h_2 payCallback;
    /**
     * Must hold a Map, because a failed payment response casts it and merges it into the failure
     * details; it is reset after every payment response.
     */
    public static Object pendingPayResult = G5.o_2.a;

    /**
     * Builds err_code, err_str and transaction entries, with null strings replaced by empty ones.
     * It then adds details on top, so a detail key replaces a base entry of the same name, and
     * reports one error to sink.
     */
    public static void reportFailure(p5.o_2 sink, String eventKey, BaseResp response, Map details) {
        F5.c_2[] pairs = new F5.c_2[3];
        Integer errCode = response.errCode;
        pairs[0] = new F5.c_2("err_code", errCode);
        String errStr = response.errStr;
        if (errStr == null) {
            errStr = "";
        }
        pairs[1] = new F5.c_2("err_str", errStr);
        String transaction = response.transaction;
        if (transaction == null) {
            transaction = "";
        }
        pairs[2] = new F5.c_2("transaction", transaction);
        Map extras = G5.r_2.v(pairs);
        extras.putAll(details);
        // -2 is the SDK's user-cancel code; it always reports payment_cancelled and ignores
        // eventKey, even for a login.
        if (response.errCode == -2) {
            sink.c("payment_cancelled", "User cancelled WeChat operation.", extras);
        } else {
            // Any other code gets eventKey plus _failed, for example wechat_pay_failed. errStr is
            // the message when present; otherwise the message is text built from the code.
            String errorCode = eventKey.concat("_failed");
            String errStr2 = response.errStr;
            String message = errStr2 == null ? cn.jiguang.a.b_2.h(response.errCode, "WeChat operation failed: ") : errStr2;
            sink.c(errorCode, message, extras);
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // A null response is ignored and leaves any pending callback in place.
        if (resp == null) {
            return;
        }
        // Type 1 is an auth response, type 5 a payment response.
        int type = resp.getType();
        if (type != 1) {
            if (type != 5) {
                return;
            }

            o5.h_2 callback = payCallback;
            if (callback == null) {
                return;
            }
            // Cleared before reporting, so a second payment response finds no callback and
            // returns.
            payCallback = null;
            int errCode = resp.errCode;
            if (errCode == 0) {
                // Also reset on success, so details from this payment cannot reach a later
                // payment's failure report.
                pendingPayResult = G5.o_2.a;
                callback.a(G5.r_2.u(
                        new F5.c_2("success", Boolean.TRUE),
                        new F5.c_2("message", "WeChat payment request completed."),
                        new F5.c_2("err_code", errCode),
                        new F5.c_2("err_str", resp.errStr != null ? resp.errStr : ""),
                        new F5.c_2("transaction", resp.transaction != null ? resp.transaction : "")
                ));
            } else {
                reportFailure(callback, "wechat_pay", resp, (Map) pendingPayResult);
                // Reset only after reportFailure has read it.
                pendingPayResult = G5.o_2.a;
            }
        } else {
            o5.h_2 callback = loginCallback;
            if (callback == null) {
                return;
            }
            loginCallback = null;
            int errCode = resp.errCode;
            // A code-0 auth response that is not a SendAuth.Resp is still reported as a failure,
            // with code wechat_login_failed and no extra details.
            if (errCode == 0 && (resp instanceof SendAuth.Resp)) {
                SendAuth.Resp authResp = (SendAuth.Resp) resp;
                callback.success(MapsKt.mapOf(
                        new Pair("code", authResp.code != null ? authResp.code : ""),
                        new Pair("state", authResp.state != null ? authResp.state : ""),
                        new Pair("lang", authResp.lang != null ? authResp.lang : ""),
                        new Pair("country", authResp.country != null ? authResp.country : ""),
                        new Pair("err_code", errCode),
                        new Pair("err_str", resp.errStr != null ? resp.errStr : "")
                ));
            } else {
                reportFailure(callback, "wechat_login", resp, (Map) MapsKt.emptyMap());
            }
        }
    }

    /**
     * Tries keys in order and returns the first value whose text is non-empty after Z5.d_2.K; a
     * missing key or null value is skipped. If no key gives text, or keys is empty, it returns an
     * empty string. A null map throws NullPointerException.
     */
    public static String firstNonBlank(Map value, String... keys) {
        int length = keys.length;
        for (int i = 0; i < length; i++) {
            String key = keys[i];
            Object rawValue = value.get(key);
            String text = rawValue == null ? null : rawValue.toString();
            String trimmed = text == null ? null : Z5.d_2.K(text).toString();
            if (trimmed != null && trimmed.length() != 0) {
                return trimmed;
            }
        }
        return "";
    }
}
