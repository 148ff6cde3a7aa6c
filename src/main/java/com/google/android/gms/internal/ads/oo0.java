/*
 * f forwards a non-null go0 result to b.g, then returns i0_2.k applied to the stored future c, a
 * millisecond value read from lt.a and holder.b.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.TimeUnit;

public final class oo0 implements k52 {
    public final qo0 a;
    public final f62 c;
    public final x52 b;

    public oo0(qo0 holder, x52 sink, f62 future) {
        this.a = holder;
        this.b = sink;
        this.c = future;
    }

    @Override
    public final f62 f(Object item) {
        go0 result = (go0) item;
        qo0 holder = this.a;
        // getClass() throws a NullPointerException here if holder is null.
        holder.getClass();
        if (result != null) {
            this.b.g(result);
        }
        long timeoutMillis = (Long) lt.a.d();
        return androidx.lifecycle.i0_2.k(this.c, timeoutMillis, TimeUnit.MILLISECONDS, holder.b);
    }
}
