package androidx.activity;

import functions.Action;

/**
 * Adapts reportFullyDrawn() to an Action; invoke always returns null.
 */
public final class e_2 implements Action {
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
