/*
 * Builds the root set of provider fields from a holder and a dependencies object, and hands out
 * the Context stored in the holder. Most providers come from androidx.activity.result.g.k with
 * this and an index. Two are o objects wrapped by hand in dagger.internal.d, and v is a bare o.
 * Every provider receives this while the constructor is still running, so fields assigned later
 * are still null when earlier ones are made.
 */
package androidx.camera.camera2.pipe.config;

import android.content.Context;

import androidx.camera.camera2.pipe.o;
import androidx.camera.camera2.pipe.w;

public final class e {
    /**
     * Refers back to this same object and is set before the constructor body runs, because field
     * initializers run first.
     */
    public final e c = this;
    public final com.airbnb.lottie.network.b a_4;
    public final h b;
    public final dagger.internal.c d_3;
    public final dagger.internal.c e;
    public final dagger.internal.c f;
    public final dagger.internal.c g_3;
    public final dagger.internal.c h;
    public final dagger.internal.c i;
    public final dagger.internal.c j;
    public final dagger.internal.c k;
    public final dagger.internal.c l;
    public final dagger.internal.c m;
    public final dagger.internal.c n;
    public final dagger.internal.c o;
    public final dagger.internal.c p;
    public final dagger.internal.c q;
    public final dagger.internal.c r;
    public final dagger.internal.c s;
    public final dagger.internal.c t;
    public final dagger.internal.c u;
    public final o v;
    public final dagger.internal.c w;
    public final dagger.internal.c x;
    public final dagger.internal.c y;
    public final dagger.internal.c z;
    public final dagger.internal.c A;

    public e(com.airbnb.lottie.network.b contextHolder, h dependencies) {
        a_4 = contextHolder;
        b = dependencies;

        d_3 = androidx.activity.result.g.k(this, 1);
        e = androidx.activity.result.g.k(this, 0);
        f = androidx.activity.result.g.k(this, 5);
        o innerProvider = new o(this, 7, 1);
        Object initialValue = dagger.internal.d.c;
        // Built by hand: b starts at the shared value dagger.internal.d.c, and a holds the inner o
        // with index 7.
        dagger.internal.d wrappedProvider = new dagger.internal.d();
        wrappedProvider.b = initialValue;
        wrappedProvider.a = innerProvider;
        g_3 = wrappedProvider;
        h = androidx.activity.result.g.k(this, 8);

        i = androidx.activity.result.g.k(this, 9);

        j = androidx.activity.result.g.k(this, 10);
        k = androidx.activity.result.g.k(this, 6);

        l = androidx.activity.result.g.k(this, 12);

        m = androidx.activity.result.g.k(this, 13);
        n = androidx.activity.result.g.k(this, 11);
        o = androidx.activity.result.g.k(this, 17);
        p = androidx.activity.result.g.k(this, 16);

        // Same hand-built wrapping as g_3, here around the o with index 18 and reusing the same
        // initial value.
        o innerProvider2 = new o(this, 18, 1);
        dagger.internal.d wrappedProvider2 = new dagger.internal.d();
        wrappedProvider2.b = initialValue;
        wrappedProvider2.a = innerProvider2;
        q = wrappedProvider2;
        r = androidx.activity.result.g.k(this, 19);
        s = androidx.activity.result.g.k(this, 15);
        t = androidx.activity.result.g.k(this, 20);
        u = androidx.activity.result.g.k(this, 14);
        // Unlike g_3 and q, this o with index 4 is stored directly, not wrapped in
        // dagger.internal.d.
        v = new o(this, 4, 1);
        w = androidx.activity.result.g.k(this, 3);
        x = androidx.activity.result.g.k(this, 2);

        y = androidx.activity.result.g.k(this, 21);
        z = androidx.activity.result.g.k(this, 22);
        A = androidx.activity.result.g.k(this, 23);
    }

    /**
     * Reads the holder's b_4, which must be a w or the cast throws ClassCastException, then
     * returns its a after passing it to com.google.firebase.firestore.util.a.j.
     */
    public final Context a() {
        Context context = ((w) this.a_4.b_4).a;
        com.google.firebase.firestore.util.a.j(context);
        return context;
    }
}
