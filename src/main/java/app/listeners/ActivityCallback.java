/*
 * Receives the result of an interstitial ad load and stores it on MainActivity. After a failed
 * load the activity's interstitialAd field is null, and after a successful load it holds the new
 * ad.
 */
package app.listeners;

import com.GalriNo.logomaker.MainActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class ActivityCallback extends InterstitialAdLoadCallback
{
    public final MainActivity activity;

    public ActivityCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError taskError) {
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(final InterstitialAd o) {
        this.activity.interstitialAd = o;
    }
}
