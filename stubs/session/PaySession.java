// Stand-in for the Alipay SDK's per-payment context as its stat task reads it: the stat entries of the payment.
package session;

import app.bridge.StatEncoder;

public class PaySession {
    public final StatEncoder statEncoder = new StatEncoder();
}
