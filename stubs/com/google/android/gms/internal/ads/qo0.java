// Stand-in for a part of the Google Mobile Ads SDK (not served by any registry): called members only.

package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class qo0 {
    // The executor that timeouts and follow-up work run on.
    public final Executor b;

    public qo0(Executor executor) {
        this.b = executor;
    }
}
