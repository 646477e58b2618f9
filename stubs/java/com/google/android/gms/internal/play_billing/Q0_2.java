// Stand-in for the Play Billing library's failure log event (the logger records none, so it carries nothing).
package com.google.android.gms.internal.play_billing;

public final class Q0_2 {
}
