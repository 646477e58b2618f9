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
        public final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static final class InterstitialAdLoadConfigBuilder {
        public InterstitialAdListener listener;

        public final InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public final InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }
}
