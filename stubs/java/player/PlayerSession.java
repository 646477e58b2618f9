// Stand-in for a library type whose stop() an R8-merged runnable calls (compile only).
package player;

public final class PlayerSession {
    public void stop() {
    }
}
