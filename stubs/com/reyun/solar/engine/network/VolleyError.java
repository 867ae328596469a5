// Stand-in for the SolarEngine SDK's network error.
package com.reyun.solar.engine.network;

public class VolleyError extends Exception {
    /** Code of a request whose server could not be reached. */
    public static final int NETWORK_UNREACHABLE = 1001;

    public final int code;

    public VolleyError(int code, String message) {
        super(message);
        this.code = code;
    }
}
