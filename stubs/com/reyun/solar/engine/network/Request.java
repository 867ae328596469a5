// Stand-in for the SolarEngine SDK's network request. There is no server here: a sent request fails as unreachable.
package com.reyun.solar.engine.network;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/** One POST of a JSON body to the SDK's server, answered through its listeners. */
public class Request {
    public final String url;
    public final JSONObject body;
    public final Response.Listener listener;
    public final Response.ErrorListener errorListener;

    public Request(String url, JSONObject body, Response.Listener listener, Response.ErrorListener errorListener) {
        this.url = url;
        this.body = body;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** Sends the request; with no reachable server the error arrives on the main looper. */
    public Request send() {
        new Handler(Looper.getMainLooper()).post(() -> errorListener.onErrorResponse(
                new VolleyError(VolleyError.NETWORK_UNREACHABLE, "server unreachable: " + url), this));
        return this;
    }
}
