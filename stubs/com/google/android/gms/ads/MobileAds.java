// Stand-in for the Google Mobile Ads SDK's MobileAds: initialization only reports its status back.
package com.google.android.gms.ads;

import android.content.Context;

import app.results.ResultCallback;
import app.results.ResultItem;

public final class MobileAds {

    public static void initialize(Context context, ResultCallback listener) {
        if (listener != null) {
            listener.onResult(new ResultItem());
        }
    }
}
