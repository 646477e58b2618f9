// Stand-in for androidx AutoScrollHelper's clamped scroller (compile-only).
package scroll;

public class ScrollState {
    public long startTime;
    public long stopTime;
    public long lastDeltaTime;
    public float stopValue;
    public float targetVelocity;
    public int rampDownDuration;

    public float valueAt(long time) {
        return 0.0f;
    }
}
