// Stand-in for a part of the Google Mobile Ads SDK (not served by any registry): called members only.

package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

// A future the SDK hands back for work that completes later.
public class f62 extends CompletableFuture<Object> {
}
