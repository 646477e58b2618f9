// Stand-in for the Play Billing library's empty immutable list holder.
package com.google.android.gms.internal.play_billing;

public final class f_2 {
    public static final d_2 h = j_2.k;
}
