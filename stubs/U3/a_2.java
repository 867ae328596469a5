// Stand-in for a short-named background-failure reporter: logs each failure and keeps it.
package U3;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public static final List<Throwable> failures = new ArrayList<>();

    private a_2() {
    }

    public static void b(Throwable failure) {
        synchronized (failures) {
            failures.add(failure);
        }
        Log.e("Executors", "Background task failed", failure);
    }
}
