// Stand-in for EmojiCompat's FontRequestEmojiCompatConfig.FontRequestMetadataLoader: its context, lock and callback; load() runs the fetch (DispatchRunnable 7) on its executor.
package androidx.emoji2.text;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import androidx.core.provider.FontInfo;
import app.bridge2.DispatchRunnable;
import app.callbacks.LoadCallback;
import app.emoji.FontMetadataLoader;
import java.util.concurrent.Executor;

public class FontRequestMetadataLoader extends FontMetadataLoader {
    public final Context mContext;
    public final Object mLock = lock;
    public MetadataRepoLoaderCallback mCallback;
    private final ProviderInfo provider;

    public FontRequestMetadataLoader(Context context, ProviderInfo provider) {
        this.mContext = context;
        this.provider = provider;
    }

    @Override
    public void load(LoadCallback callback) {
        Executor runOn;
        synchronized (mLock) {
            mCallback = callback;
            runOn = executor;
        }
        runOn.execute(new DispatchRunnable(7, this));
    }

    /** The first font the provider answers for the emoji font query. */
    public FontInfo fetchFonts() {
        Uri fonts = new Uri.Builder().scheme("content").authority(provider.authority).build();
        try (Cursor cursor = mContext.getContentResolver().query(fonts, new String[]{"_id", "result_code"}, "query = ?", new String[]{"emojicompat-emoji-font"}, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                throw new RuntimeException("fetchFonts failed (empty result)");
            }
            return new FontInfo(ContentUris.withAppendedId(fonts, cursor.getLong(0)), cursor.getInt(1));
        }
    }

    /** The callback is dropped once the load has ended. */
    public void cleanUp() {
        synchronized (mLock) {
            mCallback = null;
        }
    }
}
