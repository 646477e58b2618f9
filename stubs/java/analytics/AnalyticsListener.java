// Stand-in for ExoPlayer's AnalyticsListener: the analytics events the project sends.
package analytics;

import events.EventData;

public interface AnalyticsListener {
    default void onVideoEnabled(EventTime eventTime, EventData decoderCounters) {
    }

    default void onVideoDisabled(EventTime eventTime, EventData decoderCounters) {
    }

    default void onPlayerReleased(EventTime eventTime) {
    }
}
