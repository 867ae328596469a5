// Stand-in for the SolarEngine SDK's network response listeners.
package com.reyun.solar.engine.network;

public class Response {
    public interface Listener {
        void onResponse(Object response, Request request);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error, Request request);
    }
}
