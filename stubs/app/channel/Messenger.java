// Stand-in for the Flutter embedding's BinaryMessenger under a descriptive name.
package app.channel;

public interface Messenger extends io.flutter.plugin.common.BinaryMessenger {
}
