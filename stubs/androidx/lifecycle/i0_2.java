// Stand-in for a part of the Google Mobile Ads SDK (not served by any registry): its future
// timeout helper, kept under the name its callers use.

package androidx.lifecycle;

import com.google.android.gms.internal.ads.f62;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class i0_2 {

    private i0_2() {
    }

    // The returned future completes as the input does, or fails with a TimeoutException once the
    // timeout has passed; the timeout is scheduled to run on the executor.
    public static f62 k(f62 input, long timeout, TimeUnit unit, Executor executor) {
        f62 result = new f62();
        input.whenComplete((value, error) -> {
            if (error != null) {
                result.completeExceptionally(error);
            } else {
                result.complete(value);
            }
        });
        CompletableFuture.delayedExecutor(timeout, unit, executor)
                .execute(() -> result.completeExceptionally(new TimeoutException()));
        return result;
    }
}
