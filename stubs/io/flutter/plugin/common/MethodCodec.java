// Stand-in for the Flutter embedding's MethodCodec; method calls pass as Java objects, so nothing is encoded.
package io.flutter.plugin.common;

public interface MethodCodec {
}
