// Stand-in for the Flutter embedding's BinaryMessenger under its short name.
package p5;

public interface f_2 extends io.flutter.plugin.common.BinaryMessenger {
}
