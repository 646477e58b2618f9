// Stand-in for ExoPlayer's AnalyticsListener.EventTime: when an event happened and for which media period.
package analytics;

public final class EventTime {
    public final long realtimeMs;
    public final Object mediaPeriodId;

    public EventTime(long realtimeMs, Object mediaPeriodId) {
        this.realtimeMs = realtimeMs;
        this.mediaPeriodId = mediaPeriodId;
    }
}
