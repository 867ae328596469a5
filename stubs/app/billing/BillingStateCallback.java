// Stand-in for the HeyTap (OPPO) OpenID helper's service connection (kind 1): a connected service becomes the bridge's OpenID service.
package app.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.bridge2.PurchaseBridge;
import app.openid.OpenIdProxy;

public final class BillingStateCallback implements ServiceConnection {
    public final int kind;
    public final Object target;

    public BillingStateCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The service binder is kept as the bridge's owner and the threads waiting on its lock are woken. */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        PurchaseBridge bridge = (PurchaseBridge) this.target;
        bridge.owner = new OpenIdProxy(service);
        synchronized (bridge.lock) {
            bridge.lock.notifyAll();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ((PurchaseBridge) this.target).owner = null;
    }
}
