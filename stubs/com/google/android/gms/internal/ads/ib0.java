// Stand-in for a part of the Google Mobile Ads SDK (not served by any registry): called members only.

package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

// The SDK's background executor.
public class ib0 extends g62 {
    public ib0(Executor executor) {
        super(executor);
    }
}
