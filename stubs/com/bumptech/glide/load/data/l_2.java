// Stand-in for a library's small merged class under the short name l_2, kinds as the built app numbers them (kind 11: the wall clock).
package com.bumptech.glide.load.data;

public final class l_2 {
    public final int kind;

    public l_2(int kind) {
        this.kind = kind;
    }
}
