// Stand-in for the Flutter embedding's ActivityPluginBinding under its short name.
package m5;

public interface b_2 {
}
