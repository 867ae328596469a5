// Stand-in for datatransport's backend registry, made from the app context and backend settings.
package backend;

import android.content.Context;

public class BackendFactory {
    public final Context context;
    public final BackendConfig config;

    public BackendFactory(Context context, BackendConfig config) {
        this.context = context;
        this.config = config;
    }
}
