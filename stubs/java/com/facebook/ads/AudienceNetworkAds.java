// Stand-in for Facebook Audience Network's SDK entry point: there is no ad network, so nothing is set up.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
