// Stand-in for the webview plugin's pigeon finalization listener: the instance-manager API it tells Dart through.
package io.flutter.plugins.webviewflutter;

public final class PigeonFinalizationListener {
    public final Object api;

    public PigeonFinalizationListener(AndroidWebkitLibraryPigeonInstanceManagerApi api) {
        this.api = api;
    }
}
