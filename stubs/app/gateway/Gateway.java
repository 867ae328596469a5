// Stand-in for the Alipay SDK's HTTP gateway. Nothing reaches the network: with no in-process server set by a test, each request fails as unreachable.
package app.gateway;

import android.content.Context;

import java.io.IOException;
import java.util.function.Function;

import app.holder.MultiTypeHolder;
import app.holder.RequestSpec;

public final class Gateway {
    /** A test's in-process server: answers with a holder whose target is the header map and payload the body bytes. */
    public static volatile Function<RequestSpec, MultiTypeHolder> server;

    public static MultiTypeHolder execute(Context context, RequestSpec request) throws IOException {
        Function<RequestSpec, MultiTypeHolder> current = server;
        if (current == null) {
            throw new IOException("Network is unreachable: " + request.url);
        }
        return current.apply(request);
    }
}
