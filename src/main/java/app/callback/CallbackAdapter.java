package app.callback;

import app.auth.ui.AuthUiLayoutHelper;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import io.flutter.plugin.common.MethodChannel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Kind 11 is the phone one-click login's token listener, target the AuthUiLayoutHelper: page
 * events pass, a token (code 600000) becomes the success reply, and a failure or cancel (700000)
 * ends the login through finishWithResult. Either way the auth page is closed.
 */
public final class CallbackAdapter implements TokenResultListener {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTokenSuccess(String ret) {
        AuthUiLayoutHelper helper = (AuthUiLayoutHelper) this.target;
        TokenRet tokenRet = TokenRet.fromJson(ret);
        MethodChannel.Result result = helper.listener;
        if (tokenRet == null || !"600000".equals(tokenRet.getCode()) || result == null) {
            return;
        }
        // Cleared as finishWithResult does, so the answer goes out once.
        helper.listener = null;
        helper.customConfig = null;
        PhoneNumberAuthHelper authHelper = helper.authHelper;
        if (authHelper != null) {
            authHelper.hideLoginLoading();
            authHelper.setAuthListener(null);
            authHelper.quitLoginPage();
        }
        Map reply = new LinkedHashMap();
        reply.put("token", tokenRet.getToken());
        reply.put("resultCode", tokenRet.getCode());
        reply.put("msg", tokenRet.getMsg());
        reply.put("requestId", tokenRet.getRequestId());
        reply.put("vendor", tokenRet.getVendorName());
        reply.put("raw", ret);
        result.success(reply);
    }

    @Override
    public void onTokenFailed(String ret) {
        AuthUiLayoutHelper helper = (AuthUiLayoutHelper) this.target;
        TokenRet tokenRet = TokenRet.fromJson(ret);
        boolean cancelled = tokenRet != null && "700000".equals(tokenRet.getCode());
        if (helper.authHelper != null) {
            helper.authHelper.quitLoginPage();
        }
        helper.finishWithResult(cancelled ? "phone_auth_login_cancelled" : "phone_auth_login_failed", ret, tokenRet);
    }
}
