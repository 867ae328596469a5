/*
 * Non-instantiable holder with no members; its private constructor blocks creating instances.
 */
package com.reyun.solar.enigne.se_flutter_sdk;

public final class ResourceIds {

    private ResourceIds() {

    }
}
