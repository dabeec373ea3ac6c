/*
 * Empty type whose equals is true for the same instance and false for any non-z object. Comparing
 * two distinct instances, or calling hashCode, throws NullPointerException through throw null.
 */
package com.google.firebase.firestore.local;

import androidx.datastore.preferences.protobuf.i0;
import androidx.media3.common.util.G;

public final class z {
    static {
        i0.q(0, 1, 2, 3, 4);
        G.G(5);
        G.G(6);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof z)) {
            return false;
        }
        ((z) o).getClass();
        throw null;
    }

    @Override
    public int hashCode() {
        throw null;
    }
}
