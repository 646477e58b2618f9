// Stand-in for ExoPlayer's DefaultTrackSelector: its lock c, spatializer helper g (none) and listener/meter a, b.
package y1;

import F0.H_2;

public final class p_2 {
    public Object a;
    public Object b;
    public final Object c = new Object();
    public H_2 g;
}
