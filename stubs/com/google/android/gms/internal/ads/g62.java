// Stand-in for a part of the Google Mobile Ads SDK (not served by any registry): called members only.

package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

// Runs submitted tasks on its executor; each task's f62 completes with its result or failure.
public class g62 {
    public final Executor a;

    public g62(Executor executor) {
        this.a = executor;
    }

    public f62 b(Callable<?> task) {
        f62 future = new f62();
        this.a.execute(() -> {
            try {
                future.complete(task.call());
            } catch (Exception e) {
                future.completeExceptionally(e);
            }
        });
        return future;
    }
}
