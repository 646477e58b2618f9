// Stand-in for Facebook Audience Network's InterstitialAd: there is no ad network, so no ad ever loads.
package com.facebook.ads;

import android.content.Context;

public final class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public final InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    // Nothing is requested and no listener is called.
    public final void loadAd(InterstitialLoadAdConfig config) {
    }

    public final boolean isAdLoaded() {
        return false;
    }

    public final boolean isAdInvalidated() {
        return true;
    }

    // Nothing is loaded, so nothing is shown.
    public final boolean show() {
        return false;
    }

    public static final class InterstitialLoadAdConfig {
    }

    // No ad loads, so the listener is never called and is not kept.
    public static final class InterstitialAdLoadConfigBuilder {
        public final InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            return this;
        }

        public final InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig();
        }
    }
}
