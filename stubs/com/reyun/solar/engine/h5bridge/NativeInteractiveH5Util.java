// Stand-in for the SolarEngine SDK's H5 bridge: calls a native method with the page's JSON text.
package com.reyun.solar.engine.h5bridge;

import com.reyun.solar.engine.utils.SolarEngineLogger;

import java.lang.reflect.Method;

public final class NativeInteractiveH5Util {
    private NativeInteractiveH5Util() {
    }

    public static void callNativeMethod(Method method, Object target, String json) {
        try {
            method.invoke(target, json);
        } catch (ReflectiveOperationException e) {
            SolarEngineLogger.error("NativeInteractiveH5Util", "call " + method.getName(), e);
        }
    }
}
