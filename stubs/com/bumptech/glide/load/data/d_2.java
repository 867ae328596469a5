// Stand-in for Glide's DataFetcher.DataCallback under its short name.
package com.bumptech.glide.load.data;

public interface d_2 {
    /** onDataReady */
    void u(Object data);

    /** onLoadFailed */
    void h(Exception e);
}
