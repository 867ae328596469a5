package app.convert;

import android.os.Handler;
import android.os.Looper;

import app.bridge2.DispatchRunnable;
import com.tl.beeshow.MainActivity;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;

/**
 * Starts the ByteDance convert SDK once for the app and answers the Dart calls that wait for it.
 * The start runs DispatchRunnable 14 and then posts the success report; a failed start has
 * already posted its failure report, and only the first report while a start is pending counts
 * (DispatchRunnable 15).
 */
public final class ConvertSdkInitializer {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static boolean initPending;
    public static boolean initialized;
    public static final ArrayList pendingResults = new ArrayList();

    private ConvertSdkInitializer() {
    }

    /**
     * A Dart call that waits for the SDK: answered "started" at once when it is up; otherwise the
     * result waits in pendingResults for the next report, and a start is made unless one is
     * pending.
     */
    public static void request(MainActivity activity, MethodChannel.Result result) {
        if (initialized) {
            result.success("started");
            return;
        }
        pendingResults.add(result);
        start(activity);
    }

    /** Starts the SDK unless it is started or starting. Call on the main thread. */
    public static void start(MainActivity activity) {
        if (initPending || initialized) {
            return;
        }
        initPending = true;
        new DispatchRunnable(14, activity).run();
        mainHandler.post(new DispatchRunnable(15, null));
    }
}
