// Stand-in for androidx FullyDrawnReporter: its lock and reported flag.
package androidx.activity;

public class o_2 {
    public final Object a = new Object();
    public boolean b;
}
