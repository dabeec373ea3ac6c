/*
 * Resolver for CallbackToFutureAdapter that hands the completer, the owner Y and three ints to one
 * of two coroutine bodies run in scope b. The kind is chosen by C: 0 for post-capture and 1 for
 * pre-capture.
 */
package androidx.camera.camera2.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class A implements CallbackToFutureAdapter.Resolver {
    public final int a;
    public final kotlinx.coroutines.internal.d b;
    public final Y c;
    public final int d;
    public final int e;
    public final int f;

    /**
     * The kind arrives as the last parameter but is stored in field a; the three ints keep their
     * order in d, e and f.
     */
    public A(kotlinx.coroutines.internal.d scope, Y owner, int first, int second, int third, int kind) {
        this.a = kind;
        this.b = scope;
        this.c = owner;
        this.d = first;
        this.e = second;
        this.f = third;
    }

    /**
     * The value returned here is what CallbackToFutureAdapter keeps as the future's debug tag,
     * here the result of H.A.
     */
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int i = this.a;
        Object deferred;

        // Each kind launches its own coroutine body in the given scope.
        switch (i) {
            // Kind 0 builds body z and any other kind builds body B; both receive the same
            // completer, owner and three ints.
            case 0:
                deferred = kotlinx.coroutines.H.A(this.b, null, null, new z(completer, null, this.c, this.d, this.e, this.f), 3);
                return deferred;
            default:
                deferred = kotlinx.coroutines.H.A(this.b, null, null, new B(completer, null, this.c, this.d, this.e, this.f), 3);
                return deferred;
        }
    }
}
