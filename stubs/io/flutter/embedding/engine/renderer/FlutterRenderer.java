// Stand-in for the Flutter engine's FlutterRenderer; nothing is drawn.
package io.flutter.embedding.engine.renderer;

public class FlutterRenderer {
}
