// Part of the Google Mobile Ads SDK stand-in: the listener MobileAds.initialize reports to.
package app.results;

public interface ResultCallback {
    void onResult(ResultItem result);
}
