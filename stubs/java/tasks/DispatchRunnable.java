// Stand-in for a work-dispatch lambda (compile-only).
package tasks;

import work.WorkRunner;

public class DispatchRunnable implements Runnable {

    public DispatchRunnable(WorkRunner runner, int kind) {
    }

    @Override
    public void run() {
    }
}
