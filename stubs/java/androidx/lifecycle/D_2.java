// Stand-in for androidx ProcessLifecycleOwner (compile-only).
package androidx.lifecycle;

public class D_2 {
    public static D_2 o;
    public int g;
    public int h;
    public boolean i;
    public boolean j;
    public final Registry l = new Registry();

    public static class Registry {
        /**
         * Drops the event, unlike androidx LifecycleRegistry, which moves its state and notifies
         * observers.
         */
        public void e(l_2 event) {
        }
    }
}
