/*
 * Holds three dependencies set once by the constructor; a() returns a constant, and d() wraps this
 * instance in a kl1 and returns the f62 that b.b gives for it.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ll1 implements ul1 {
    public final Context c;
    public final g90 a;
    public final g62 b;

    public ll1(g90 config, ib0 executor, Context context) {
        this.a = config;
        this.b = executor;
        this.c = context;
    }

    @Override
    public final int a() {
        return 34;
    }

    @Override
    public final f62 d() {
        kl1 task = new kl1(this);
        return this.b.b(task);
    }
}
