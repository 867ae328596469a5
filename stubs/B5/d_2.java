// Stand-in for the webview plugin's pigeon finalization listener (short name): the instance-manager API it tells Dart through.
package B5;

public final class d_2 {
    public final Object b;

    public d_2(i api) {
        this.b = api;
    }
}
