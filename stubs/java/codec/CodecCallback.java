// Stand-in for ExoPlayer's AsynchronousMediaCodecCallback (compile only: nothing here uses a codec).
package codec;

public final class CodecCallback {
    public final Object lock = new Object();
    public boolean shutDown;
    public long pendingFlushCount;
    public IllegalStateException pendingException;

    public void flush() {
    }
}
