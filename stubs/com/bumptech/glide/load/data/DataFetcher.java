// Stand-in for Glide's DataFetcher, holding only its DataCallback.
package com.bumptech.glide.load.data;

public interface DataFetcher {
    interface DataCallback {
        void onDataReady(Object data);

        void onLoadFailed(Exception e);
    }
}
