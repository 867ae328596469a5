// Stand-in for the Alipay SDK's HTTP gateway. Nothing reaches the network: each request is kept, and with no in-process server set it fails as unreachable.
package app.gateway;

import android.content.Context;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.holder.MultiTypeHolder;
import app.holder.RequestSpec;

public final class Gateway {
    /** Answers a request with a holder whose target is the header map and whose payload is the body bytes. */
    public interface Server {
        MultiTypeHolder answer(RequestSpec request) throws IOException;
    }

    public static final List<RequestSpec> requests = new CopyOnWriteArrayList<>();
    public static volatile Server server;

    public static MultiTypeHolder execute(Context context, RequestSpec request) throws IOException {
        requests.add(request);
        Server current = server;
        if (current == null) {
            throw new IOException("Network is unreachable: " + request.url);
        }
        return current.answer(request);
    }
}
