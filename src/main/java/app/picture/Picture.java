/*
 * Holds one picture's metadata and raw bytes, decoded from a length-prefixed binary layout by
 * read, compared by value over all eight fields, and encoded by writing only its type and data
 * through a ChunkWriter.
 */
package app.picture;

import app.core.DataClassHelpers;

import app.media.Encodable;
import app.media.ChunkWriter;
import com.google.common.base.Ascii;

import app.io.ByteReader;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class Picture implements Encodable {
    public final int type;
    public final String mimeType;
    public final String description;
    public final int width;
    public final int height;
    public final int quality;
    public final int rotation;
    public final byte[] data;

    public Picture(int type, String mimeType, String description, int width,
                   int height, int quality, int rotation, byte[] data) {
        this.type = type;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.quality = quality;
        this.rotation = rotation;
        this.data = data;
    }

    /**
     * Fields are read in a fixed order: type, MIME length and ASCII text, description length and
     * UTF-8 text, width, height, quality, rotation, then a length-prefixed byte block; reading
     * them in any other order misaligns every later field.
     */
    public static Picture read(ByteReader reader) {
        int type = reader.readInt();
        int mimeTypeLength = reader.readInt();
        // Pictures decoded here always carry a lowercase MIME type, so "IMAGE/JPEG" is stored as
        // "image/jpeg".
        String mimeType = Ascii.toLowerCase(
                reader.readString(mimeTypeLength, StandardCharsets.US_ASCII));
        int descriptionLength = reader.readInt();
        String description =
                reader.readString(descriptionLength, StandardCharsets.UTF_8);
        int width = reader.readInt();
        int height = reader.readInt();
        int quality = reader.readInt();
        int rotation = reader.readInt();
        int dataLength = reader.readInt();
        // A negative length read from the input makes this allocation throw
        // NegativeArraySizeException.
        byte[] data = new byte[dataLength];
        reader.readBytesInto(0, data, dataLength);
        return new Picture(type, mimeType, description,
                width, height, quality, rotation, data);
    }

    @Override
    public final void encode(ChunkWriter writer) {
        // Only type and data are written; the MIME type, description, dimensions, quality and
        // rotation are left out of the encoded output.
        byte[] data = this.data;
        writer.write(this.type, data);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (Picture.class == other.getClass()) {
            Picture picture = (Picture) other;
            // data is compared by content with Arrays.equals, not by reference.
            return this.type == picture.type &&
                    this.mimeType.equals(picture.mimeType) &&
                    this.description.equals(picture.description) &&
                    this.width == picture.width &&
                    this.height == picture.height &&
                    this.quality == picture.quality &&
                    this.rotation == picture.rotation &&
                    Arrays.equals(this.data, picture.data);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals compares them, multiplying by 31 between
        // steps: start from (type + 527) * 31, then mimeType, description, width, height, quality
        // and rotation, and finally add the byte array's content hash.
        int hash = ((((DataClassHelpers.appendHash(
                DataClassHelpers.appendHash((this.type + 527) * 31, 31,
                        this.mimeType), 31,
                this.description) + this.width) *
                31 + this.height) *
                31 + this.quality) *
                31 + this.rotation) *
                31;
        return Arrays.hashCode(this.data) + hash;
    }

    @Override
    public final String toString() {
        return "Picture: mimeType=" + this.mimeType +
                ", description=" + this.description;
    }
}
