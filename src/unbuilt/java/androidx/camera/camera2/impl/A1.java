/*
 * Function0 that fetches one of three values from a Q1 holder, choosing the field by kind.
 */
package androidx.camera.camera2.impl;

import kotlin.jvm.functions.Function0;

public final class A1 implements Function0 {
    public final int a;
    public final Q1 b;

    public A1(Q1 holder, int kind) {
        this.a = kind;
        this.b = holder;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        // Kind 0 reads a_4 as q, kind 1 reads d_3 as e2 and any other kind reads b as V1. get is
        // called on every invoke, and nothing is cached here.
        switch (i) {
            case 0:
                return (q) this.b.a_4.get();
            case 1:
                return (e2) this.b.d_3.get();
            default:
                return (V1) this.b.b.get();
        }
    }
}
