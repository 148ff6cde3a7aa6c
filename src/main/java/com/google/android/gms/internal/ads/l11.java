/*
 * Returns a new j11 instance on each call to d().
 */
package com.google.android.gms.internal.ads;

public final class l11 implements eo2 {
    @Override
    public final Object d() {
        return new j11();
    }
}
