// Stand-in for Facebook Audience Network's ad-view constructor parameters (compile-only).
package com.facebook.ads.internal.api;

import android.content.Context;

public final class AdViewConstructorParams {
    public final Context context;

    public AdViewConstructorParams(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }
}
