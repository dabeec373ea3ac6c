/*
 * Holds one D reference, fixed at construction and exposed as field a.
 */
package androidx.camera.camera2.pipe.config;

import androidx.camera.camera2.pipe.compat.D;

public final class a {
    public final D a;

    public a(D d) {
        this.a = d;
    }
}
