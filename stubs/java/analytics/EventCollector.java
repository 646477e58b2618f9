// Stand-in for ExoPlayer's DefaultAnalyticsCollector: stamps events and sends them to its analytics listeners.
package analytics;

import B1.E_2;
import B1.ListenerSet;

public final class EventCollector {
    /** handler on the application looper */
    public final E_2 n;
    public final ListenerSet<AnalyticsListener> listeners = new ListenerSet<>();
    public final PeriodTracker tracker = new PeriodTracker();

    public EventCollector(E_2 handler) {
        n = handler;
    }

    public EventTime eventTimeFor(Object mediaPeriodId) {
        return new EventTime();
    }

    public EventTime currentEventTime() {
        return eventTimeFor(tracker.activePeriod);
    }

    public void sendEvent(EventTime eventTime, int eventFlag, ListenerSet.Event<AnalyticsListener> event) {
        listeners.l(eventFlag, event);
    }

    /** MediaPeriodQueueTracker: the period being played (none before a period plays). */
    public static final class PeriodTracker {
        public Object activePeriod;
    }
}
