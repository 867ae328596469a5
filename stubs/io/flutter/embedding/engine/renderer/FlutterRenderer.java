// Stand-in for the Flutter engine's FlutterRenderer, as a type only; nothing is drawn.
package io.flutter.embedding.engine.renderer;

public interface FlutterRenderer {
}
