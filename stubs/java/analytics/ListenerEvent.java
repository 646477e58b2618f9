// Stand-in for an R8-merged analytics event lambda of ExoPlayer: code 0 video disabled, 1 video enabled.
package analytics;

import B1.ListenerSet;

import events.EventData;

public final class ListenerEvent implements ListenerSet.Event<AnalyticsListener> {
    private final int code;
    private final EventTime eventTime;
    private final EventData decoderCounters;

    public ListenerEvent(int code, EventTime eventTime, EventData decoderCounters) {
        this.code = code;
        this.eventTime = eventTime;
        this.decoderCounters = decoderCounters;
    }

    @Override
    public void invoke(AnalyticsListener listener) {
        if (code == 0) {
            listener.onVideoDisabled(eventTime, decoderCounters);
        } else {
            listener.onVideoEnabled(eventTime, decoderCounters);
        }
    }
}
