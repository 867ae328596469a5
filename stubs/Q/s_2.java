// Stand-in for EmojiCompat's FontRequestMetadataLoader (short name): its context, lock and callback; load() runs the fetch (DispatchRunnable 7) on its executor.
package Q;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import app.bridge2.DispatchRunnable;
import app.callbacks.LoadCallback;
import app.emoji.FontMetadataLoader;
import java.util.concurrent.Executor;

public class s_2 extends FontMetadataLoader {
    public final Context a;
    public final Object d = lock;
    public l6.a_2 h;
    private final ProviderInfo provider;

    public s_2(Context context, ProviderInfo provider) {
        this.a = context;
        this.provider = provider;
    }

    @Override
    public void load(LoadCallback callback) {
        Executor runOn;
        synchronized (d) {
            h = callback;
            runOn = executor;
        }
        runOn.execute(new DispatchRunnable(7, this));
    }

    /** fetchFonts: the first font the provider answers for the emoji font query. */
    public D.i b() {
        Uri fonts = new Uri.Builder().scheme("content").authority(provider.authority).build();
        try (Cursor cursor = a.getContentResolver().query(fonts, new String[]{"_id", "result_code"}, "query = ?", new String[]{"emojicompat-emoji-font"}, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                throw new RuntimeException("fetchFonts failed (empty result)");
            }
            return new D.i(ContentUris.withAppendedId(fonts, cursor.getLong(0)), cursor.getInt(1));
        }
    }

    /** cleanUp: the callback is dropped once the load has ended. */
    public void a() {
        synchronized (d) {
            h = null;
        }
    }
}
