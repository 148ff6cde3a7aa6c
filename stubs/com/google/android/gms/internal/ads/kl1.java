// Stand-in for a part of the Google Mobile Ads SDK (not served by any registry): called members only.

package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;

// The task ll1 submits: it reads its source's config.
public final class kl1 implements Callable<Object> {
    public final ll1 a;

    public kl1(ll1 source) {
        this.a = source;
    }

    @Override
    public Object call() {
        return this.a.a;
    }
}
