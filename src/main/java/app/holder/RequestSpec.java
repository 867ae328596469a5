package app.holder;

import java.util.Map;

/** One HTTP request the Alipay request builders hand to the gateway: url, headers and body. */
public final class RequestSpec {
    public final String url;
    public final Map<String, String> headers;
    public final byte[] body;

    public RequestSpec(String url, Map<String, String> headers, byte[] body) {
        this.url = url;
        this.headers = headers;
        this.body = body;
    }
}
