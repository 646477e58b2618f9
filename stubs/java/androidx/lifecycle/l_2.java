// Stand-in for androidx Lifecycle.Event (compile-only).
package androidx.lifecycle;

public enum l_2 {
    ON_PAUSE,
    ON_STOP
}
