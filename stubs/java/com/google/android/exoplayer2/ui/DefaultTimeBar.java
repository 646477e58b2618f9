// Stand-in for ExoPlayer DefaultTimeBar (compile-only).
package com.google.android.exoplayer2.ui;

public class DefaultTimeBar {
    public static int T;

    public void d(boolean canceled) {
    }
}
