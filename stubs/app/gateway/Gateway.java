// Stand-in for the Alipay SDK's HTTP gateway. Nothing reaches the network: each request fails as unreachable.
package app.gateway;

import android.content.Context;

import java.io.IOException;

import app.holder.MultiTypeHolder;
import app.holder.RequestSpec;

public final class Gateway {
    public static MultiTypeHolder execute(Context context, RequestSpec request) throws IOException {
        throw new IOException("Network is unreachable: " + request.url);
    }
}
