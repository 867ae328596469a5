// Stand-in for the Aliyun phone-number auth SDK's TokenResultListener: receives the SDK's JSON answers.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
