// Stand-in for the Alipay SDK's security token (its raw bytes).
package app.token;

public final class SignedToken {
    public Object payload;
}
