// Stand-in for a part of the Google Mobile Ads SDK (not served by any registry): called members only.

package com.google.android.gms.internal.ads;

public final class lt {
    // The signal timeout in milliseconds, read on every use, so it can be changed at run time.
    public static eo2 a = () -> 1000L;

    private lt() {
    }
}
