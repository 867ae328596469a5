// Stand-in for the Flutter embedding's BinaryMessenger under a descriptive name.
package app.messaging;

public interface Messenger extends io.flutter.plugin.common.BinaryMessenger {
}
