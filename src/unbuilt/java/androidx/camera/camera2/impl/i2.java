/*
 * Supplies one of two objects for its owner, depending on the mode: 0 builds an m0 from 1.0f and
 * the owner's b and c, while any other mode wraps the owner's d value in a c0.
 */
package androidx.camera.camera2.impl;

import kotlin.jvm.functions.Function0;

public final class i2 implements Function0 {
    public final int a;
    public final j2 b;

    public i2(j2 owner, int i) {
        this.a = i;
        this.b = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                j2 owner = this.b;
                return new androidx.camera.camera2.adapter.m0(1.0f, owner.b, owner.c);
            default:
                return new androidx.lifecycle.c0((androidx.camera.camera2.adapter.m0) this.b.d.getValue());
        }
    }
}
