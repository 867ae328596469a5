// Stand-in for EmojiCompat's DefaultEmojiCompatConfig.create: finds an installed emoji font provider, or none.
package app.fontconfig;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import androidx.emoji2.text.FontRequestMetadataLoader;
import app.emoji.FontConfig;
import java.util.List;

public final class FontConfigFactory {
    private FontConfigFactory() {
    }

    public static FontConfig create(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> providers = packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        for (ResolveInfo info : providers) {
            if (info.providerInfo != null && info.providerInfo.applicationInfo != null
                    && (info.providerInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                // Unlike DefaultEmojiCompatConfig, which builds a FontRequest with the provider's
                // signing certificates, no signatures are read here.
                return new FontConfig(new FontRequestMetadataLoader(context, info.providerInfo));
            }
        }
        return null;
    }
}
