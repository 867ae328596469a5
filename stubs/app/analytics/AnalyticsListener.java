// Stand-in for media3's AnalyticsListener.
package app.analytics;

public interface AnalyticsListener {
}
