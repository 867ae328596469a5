// Stand-in for EmojiCompatInitializer's BackgroundDefaultLoader: the context it loads for.
package app.emoji;

import android.content.Context;

public class EmojiLoadTask {
    public final Context context;

    public EmojiLoadTask(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
