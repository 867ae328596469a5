// Stand-in for the HeyTap (OPPO) OpenID service's binder proxy: the remote binder calls go to.
package app.openid;

import android.os.IBinder;

public final class OpenIdProxy implements OpenIdService {
    public final IBinder remote;

    public OpenIdProxy(IBinder remote) {
        this.remote = remote;
    }
}
