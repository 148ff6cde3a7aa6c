// Stand-in for the Google Mobile Ads SDK's AdRequest (the SDK is not served by Maven Central and is an
// ad service): a request carries nothing; both forms the app calls build one.
package com.google.android.gms.ads;

public final class AdRequest {

    public AdRequest(Builder builder) {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
