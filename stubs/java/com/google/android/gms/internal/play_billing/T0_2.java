// Stand-in for the Play Billing library's success log event (the logger records none, so it carries nothing).
package com.google.android.gms.internal.play_billing;

public final class T0_2 {
}
