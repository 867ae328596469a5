// Stand-in for GMS common's GoogleApiAvailabilityLight instance.
package policy;

public final class SpanMetrics {
    public static final SpanMetrics DEFAULT = new SpanMetrics();
}
