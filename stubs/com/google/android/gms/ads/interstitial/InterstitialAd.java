// Stand-in for the Google Mobile Ads SDK's InterstitialAd: a load for a non-empty ad unit id succeeds,
// one for an empty id fails; the result is posted to the main thread. Showing only logs.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public final class InterstitialAd {
    private final String adUnitId;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id"));
            } else {
                callback.onAdLoaded(new InterstitialAd(adUnitId));
            }
        });
    }

    public void show(Activity activity) {
        Log.d("InterstitialAd", "Shown " + adUnitId + " over " + activity.getLocalClassName());
    }
}
