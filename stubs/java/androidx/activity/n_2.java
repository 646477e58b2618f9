// Stand-in for androidx ComponentDialog's back-press fallback (compile-only).
package androidx.activity;

public class n_2 {
    public static void a(n_2 dialog) {
    }
}
