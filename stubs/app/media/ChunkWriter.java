// Stand-in for media3's MediaMetadata.Builder artwork part: keeps one picture, a front cover (type 3) winning over others.
package app.media;

public final class ChunkWriter {
    public static final int FRONT_COVER = 3;
    public byte[] artworkData;
    public Integer artworkType;

    public void write(int pictureType, byte[] data) {
        if (artworkData == null || pictureType == FRONT_COVER || artworkType == null || artworkType != FRONT_COVER) {
            artworkData = data.clone();
            artworkType = pictureType;
        }
    }
}
