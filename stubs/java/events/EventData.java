// Stand-in for ExoPlayer's DecoderCounters.
package events;

public final class EventData {
}
