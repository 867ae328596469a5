// Stand-in for the Alipay SDK's security-token provider; no token until one has been issued.
package app.provider;

import app.token.SignedToken;

public final class TokenProvider {
    public static SignedToken current;

    public static SignedToken currentToken() {
        return current;
    }
}
