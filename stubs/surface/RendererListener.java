// Stand-in for the Flutter embedding's RenderSurface attach/detach callbacks.
package surface;

public interface RendererListener {
    void onRendererAttached(io.flutter.embedding.engine.renderer.FlutterRenderer renderer);

    void onRendererDetached();
}
