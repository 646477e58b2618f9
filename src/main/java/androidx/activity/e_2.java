package androidx.activity;

import kotlin.jvm.functions.Function0;

/**
 * Adapts reportFullyDrawn() to a Function0; invoke always returns null.
 */
public final class e_2 implements Function0 {
    public final ComponentActivity g;

    public e_2(ComponentActivity componentActivity) {
        this.g = componentActivity;
    }

    @Override
    public final Object invoke() {
        this.g.reportFullyDrawn();
        return null;
    }
}
