/*
 * Function that, depending on the mode, returns what one of the owner's three providers holds when
 * invoke() runs: e for 0, f for 1 and g for any other mode.
 */
package androidx.camera.camera2.impl;

import androidx.camera.camera2.adapter.d0;

import kotlin.jvm.functions.Function0;

public final class q1 implements Function0 {
    public final int a;
    public final w1 b;

    public q1(w1 owner, int i) {
        this.a = i;
        this.b = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return (e2) this.b.e.get();
            case 1:
                return (d0) this.b.f.get();
            default:
                return (q) this.b.g.get();
        }
    }
}
