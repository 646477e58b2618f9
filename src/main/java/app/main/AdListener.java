/*
 * Receives interstitial ad lifecycle callbacks for MainActivity and only logs them under the "FNN"
 * tag, except for dismissal. On dismissal it reads the shared static msgCode and bufferCount and
 * starts or seeks playback from them. Those statics must therefore be set before the ad is shown.
 */
package app.main;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import in.solravel.digitalpunjabiradio.MainActivity;

/**
 * Interstitial ad callbacks; resumes the pending action after the ad is dismissed.
 */
public final class AdListener implements InterstitialAdListener {
    public final MainActivity activity;

    public AdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        Log.e("FNN", "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        Log.e("FNN", "Interstitial ad dismissed.");
        // msgCode 0 plays station bufferCount and returns; 1 or 2 seeks to bufferCount; any other
        // code leaves the activity untouched after the ad closes.
        int i = MainActivity.msgCode;
        MainActivity mainActivity = this.activity;
        if (i == 0) {
            mainActivity.playStation(MainActivity.bufferCount);
            return;
        }
        if (i == 1 || i == 2) {
            mainActivity.seekTo(MainActivity.bufferCount);
        }
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Log.d("FNN", "Interstitial ad clicked!");
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Log.d("FNN", "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        Log.e("FNN", "Interstitial ad displayed.");
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Log.d("FNN", "Interstitial ad impression logged!");
    }
}
