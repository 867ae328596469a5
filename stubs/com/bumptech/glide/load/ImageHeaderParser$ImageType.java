// Stand-in for Glide's ImageHeaderParser.ImageType, one top-level class under the built app's name.
package com.bumptech.glide.load;

public enum ImageHeaderParser$ImageType {
    GIF, JPEG, PNG, WEBP, UNKNOWN
}
