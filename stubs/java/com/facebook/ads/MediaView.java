// Stand-in for Facebook Audience Network's MediaView (compile-only: no ad is ever shown).
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.internal.api.AdViewConstructorParams;
import com.facebook.ads.internal.api.MediaViewApi;

public final class MediaView extends FrameLayout {
    public MediaViewApi mMediaViewApi;
    public Object mAdComponentViewApi;
    public final AdViewConstructorParams mConstructorParams;

    public MediaView(Context context) {
        super(context);
        // mMediaViewApi is left null, unlike the SDK's constructor, which creates and initializes
        // it.
        mConstructorParams = new AdViewConstructorParams(context);
    }

    public final void attachAdComponentViewApi(Object api) {
        mAdComponentViewApi = api;
    }
}
