// Stand-in for the Alipay SDK's per-call request context (the same object as session.PaySession, whose stat entries it carries).
package app.request;

import android.content.Context;

import session.PaySession;

public class RequestInfo extends PaySession {
    public final Context context;
    public String linkToken;
    public String userPi;
    public String openId;

    public RequestInfo(Context context, String linkToken, String userPi) {
        this.context = context;
        this.linkToken = linkToken;
        this.userPi = userPi;
    }
}
