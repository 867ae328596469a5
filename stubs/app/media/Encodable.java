// Stand-in for media3's Metadata.Entry: an entry that writes itself into the media metadata being built.
package app.media;

public interface Encodable {
    void encode(ChunkWriter writer);
}
