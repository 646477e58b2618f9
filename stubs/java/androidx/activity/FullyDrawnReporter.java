// Stand-in for androidx FullyDrawnReporter: its lock and reported flag.
package androidx.activity;

public class FullyDrawnReporter {
    public final Object lock = new Object();
    public boolean reportedFullyDrawn;
}
