// Stand-in for ExoPlayer's AnalyticsListener.EventTime: the stamp handed to each event; no listener reads its time or period.
package analytics;

public final class EventTime {
}
