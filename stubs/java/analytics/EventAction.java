// Stand-in for an R8-merged analytics event lambda of ExoPlayer; code 4 is player released.
package analytics;

import B1.ListenerSet;

public final class EventAction implements ListenerSet.Event<AnalyticsListener> {
    private final EventTime eventTime;

    public EventAction(EventTime eventTime, int code) {
        this.eventTime = eventTime;
    }

    @Override
    public void invoke(AnalyticsListener listener) {
        listener.onPlayerReleased(eventTime);
    }
}
