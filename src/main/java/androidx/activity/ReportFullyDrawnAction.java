/*
 * Kotlin no-argument function that calls reportFullyDrawn on the held activity each time it is
 * invoked, returning null.
 */
package androidx.activity;

import kotlin.jvm.functions.Function0;

public final class ReportFullyDrawnAction implements Function0 {
    public final ComponentActivity g;

    public ReportFullyDrawnAction(ComponentActivity componentActivity) {
        this.g = componentActivity;
    }

    @Override
    public final Object invoke() {
        this.g.reportFullyDrawn();
        return null;
    }
}
