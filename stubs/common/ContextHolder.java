// Stand-in for datatransport's application-context holder.
package common;

import android.content.Context;

public class ContextHolder {
    public Context context;
}
