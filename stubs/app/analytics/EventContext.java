// Stand-in for media3's AnalyticsListener.EventTime (only passed along here).
package app.analytics;

public final class EventContext {
}
