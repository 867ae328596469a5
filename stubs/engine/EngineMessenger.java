// Stand-in for the Flutter engine's BinaryMessenger under a descriptive name.
package engine;

public interface EngineMessenger extends io.flutter.plugin.common.BinaryMessenger {
}
