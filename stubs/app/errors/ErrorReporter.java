// Stand-in for the webview plugin's error reporting: logs each error and keeps it in order.
package app.errors;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public final class ErrorReporter {
    public static final List<String[]> reported = new ArrayList<>();

    private ErrorReporter() {
    }

    public static void report(String code, String message, String details) {
        synchronized (reported) {
            reported.add(new String[]{code, message, details});
        }
        Log.e("PigeonError", code + ": " + message);
    }
}
