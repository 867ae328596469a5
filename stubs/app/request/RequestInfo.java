// Stand-in for the Alipay SDK's per-call request context (the same object as session.PaySession, whose stat entries it carries).
package app.request;

import android.content.Context;

import session.PaySession;

public class RequestInfo extends PaySession {
    public Context context;
    public String linkToken;
    public String userPi;
    public String openId;
}
