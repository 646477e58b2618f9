// Stand-in for an R8-merged supplier lambda of ExoPlayer; the project builds only code 0 on the internal player:
// "has it been released".
package B0;

public final class J_2 {
    private final Object target;

    public J_2(Object target, int code) {
        this.target = target;
    }

    public boolean get() {
        return ((P_2) target).E;
    }
}
