// Stand-in for the SolarEngine SDK's null and empty checks.
package com.reyun.solar.engine.utils;

public final class Objects {
    private Objects() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }
}
