// Stand-in for a part of the Google Mobile Ads SDK (not served by any registry): called members only.

package com.google.android.gms.internal.ads;

public interface eo2 {
    // Provides a value; each implementation says whether it is new or shared.
    Object d();
}
