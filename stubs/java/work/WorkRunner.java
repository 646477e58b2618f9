// Stand-in for a work runner (compile-only).
package work;

public class WorkRunner {
    public Object taskExecutor;
}
