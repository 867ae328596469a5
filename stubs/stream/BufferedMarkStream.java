// Stand-in for Glide's RecyclableBufferedInputStream: a mark-capable stream whose buffer comes from the pool.
package stream;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import pool.BufferPool;

public final class BufferedMarkStream extends BufferedInputStream {
    private final BufferPool pool;

    public BufferedMarkStream(InputStream in, BufferPool pool) {
        super(in, 1);
        this.pool = pool;
        this.buf = pool.get(64 * 1024);
    }

    @Override
    public void close() throws IOException {
        byte[] buffer = this.buf;
        super.close();
        if (buffer != null) {
            pool.put(buffer);
        }
    }
}
