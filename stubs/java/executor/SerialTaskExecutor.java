// Stand-in for a serial task executor (compile-only).
package executor;

public class SerialTaskExecutor {

    public void enqueue(Runnable task) {
    }
}
