// Stand-in for the Flutter embedding's FlutterPlugin under its short name.
package l5;

public interface b_2 {
    void onAttachedToEngine(a_2 binding);

    void onDetachedFromEngine(a_2 binding);
}
