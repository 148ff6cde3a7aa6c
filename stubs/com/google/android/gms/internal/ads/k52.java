// Stand-in for a part of the Google Mobile Ads SDK (not served by any registry): called members only.

package com.google.android.gms.internal.ads;

public interface k52 {
    f62 f(Object item);
}
