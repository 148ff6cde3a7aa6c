// Part of the Google Mobile Ads SDK stand-in: the initialization status handed to an
// OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
