/*
 * Immutable holder: the constructor copies header's h field into d and stores id, name, json and
 * enabled in c, a, b and e.
 */
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public final class ll {
    public final JSONObject b;
    public final String c;
    public final String d;
    public final String a;
    public final boolean e;

    public ll(String id, cb0 header, String name, JSONObject json, boolean enabled) {
        this.d = header.h;
        this.b = json;
        this.c = id;
        this.a = name;
        this.e = enabled;
    }
}
