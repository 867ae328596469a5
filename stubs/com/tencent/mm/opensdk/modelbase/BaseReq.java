// Stand-in for the WeChat open SDK's BaseReq: a request the app sends to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    /** 1 is login (SendAuth), 5 is payment (PayReq). */
    public abstract int getType();

    public boolean checkArgs() {
        return true;
    }
}
