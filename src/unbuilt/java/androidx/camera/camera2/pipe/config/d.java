/*
 * Builds a fixed set of provider fields tied to the component e. Each one is made from an
 * androidx.camera.camera2.config.c that gets the component, an index, the constant 2 and this
 * instance, and only the index tells those c objects apart. Three fields, e, f and g, start as
 * empty dagger.internal.a objects and are filled later through dagger.internal.a.a. That way they
 * are already non-null for any c created before they are filled.
 */
package androidx.camera.camera2.pipe.config;

public final class d {
    /**
     * Stored as passed in; the constructor reads nothing from it.
     */
    public final io.sentry.internal.debugmeta.c a_4;
    public final dagger.internal.c b_4;
    public final dagger.internal.c c;
    public final dagger.internal.c d;
    public final dagger.internal.a e;
    public final dagger.internal.a f;
    public final dagger.internal.a g;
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

    /**
     * Each c gets this before the constructor finishes, so a field assigned lower down is still
     * null when an earlier c is created; keep the assignment order when adding bindings.
     */
    public d(e component, io.sentry.internal.debugmeta.c debugMeta) {
        this.a_4 = debugMeta;
        this.b_4 = dagger.internal.b.a(new androidx.camera.camera2.config.c(component, 2, 2, this));
        this.c = dagger.internal.b.a(new androidx.camera.camera2.config.c(component, 1, 2, this));
        this.d = dagger.internal.b.a(new androidx.camera.camera2.config.c(component, 4, 2, this));
        this.e = new dagger.internal.a();
        this.f = new dagger.internal.a();
        this.g = new dagger.internal.a();
        this.h = dagger.internal.b.a(new androidx.camera.camera2.config.c(component, 9, 2, this));
        // g is filled before f, and f before e, each between the plain fields around it; the
        // constructor fills each of these three exactly once.
        dagger.internal.a.a(this.g, dagger.internal.b.a(new androidx.camera.camera2.config.c(component, 8, 2, this)));
        dagger.internal.a.a(this.f, dagger.internal.b.a(new androidx.camera.camera2.config.c(component, 7, 2, this)));
        this.i = dagger.internal.b.a(new androidx.camera.camera2.config.c(component, 10, 2, this));
        this.j = dagger.internal.b.a(new androidx.camera.camera2.config.c(component, 11, 2, this));
        this.k = dagger.internal.b.a(new androidx.camera.camera2.config.c(component, 6, 2, this));
        this.l = dagger.internal.b.a(new androidx.camera.camera2.config.c(component, 5, 2, this));
        dagger.internal.a.a(this.e, dagger.internal.b.a(new androidx.camera.camera2.config.c(component, 3, 2, this)));
        this.m = dagger.internal.b.a(new androidx.camera.camera2.config.c(component, 13, 2, this));
        this.n = dagger.internal.b.a(new androidx.camera.camera2.config.c(component, 14, 2, this));
        this.o = dagger.internal.b.a(new androidx.camera.camera2.config.c(component, 12, 2, this));
        this.p = dagger.internal.b.a(new androidx.camera.camera2.config.c(component, 15, 2, this));
        this.q = dagger.internal.b.a(new androidx.camera.camera2.config.c(component, 17, 2, this));
        this.r = dagger.internal.b.a(new androidx.camera.camera2.config.c(component, 16, 2, this));
        this.s = dagger.internal.b.a(new androidx.camera.camera2.config.c(component, 0, 2, this));
    }
}
