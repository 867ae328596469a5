// Stand-in for the Flutter engine's renderer type (short name); nothing is drawn.
package io.flutter.embedding.engine.renderer;

public interface k_2 {
}
