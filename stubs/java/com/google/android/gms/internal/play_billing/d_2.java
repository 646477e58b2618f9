// Stand-in for the Play Billing library's immutable list base.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public abstract class d_2 extends AbstractList<Object> {
}
