// Stand-in for Material's sheet state-settling tracker (compile-only).
package ui;

public class SettleRunnable {
    public boolean isPosted;
    public Object behavior;
    public int targetState;

    public void settle(int state) {
    }
}
