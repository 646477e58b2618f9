// Stand-in for ExoPlayer's DefaultTrackSelector.SpatializerWrapperV32 (never created: no spatializer here).
package F0;

public final class H_2 {
    public Object b;
    public Object c;
    public Object d;
}
