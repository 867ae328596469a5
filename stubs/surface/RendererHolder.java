// Stand-in for a Flutter render surface: the renderer it is attached to.
package surface;

public class RendererHolder {
    public io.flutter.embedding.engine.renderer.FlutterRenderer renderer;
}
