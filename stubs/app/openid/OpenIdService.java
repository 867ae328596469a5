// Stand-in for the HeyTap (OPPO) OpenID service interface.
package app.openid;

public interface OpenIdService {
}
