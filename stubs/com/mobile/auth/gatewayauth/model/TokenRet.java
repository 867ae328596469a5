// Stand-in for the Aliyun phone-number auth SDK's TokenRet: the JSON answer given to TokenResultListener.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
    private String code;
    private String msg;
    private String token;
    private String requestId;
    private String vendorName;
    private String carrierFailedResultData;

    public TokenRet(String code, String msg, String token, String requestId) {
        this.code = code;
        this.msg = msg;
        this.token = token;
        this.requestId = requestId;
    }

    /** Returns null when the text is not a JSON object. */
    public static TokenRet fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            TokenRet ret = new TokenRet(object.optString("code", null), object.optString("msg", null), object.optString("token", null), object.optString("requestId", null));
            ret.vendorName = object.optString("vendorName", null);
            ret.carrierFailedResultData = object.optString("carrierFailedResultData", null);
            return ret;
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }

    public String toJsonString() {
        JSONObject object = new JSONObject();
        try {
            object.put("code", code).put("msg", msg).put("token", token).put("requestId", requestId).put("vendorName", vendorName).put("carrierFailedResultData", carrierFailedResultData);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return object.toString();
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getCarrierFailedResultData() {
        return carrierFailedResultData;
    }
}
