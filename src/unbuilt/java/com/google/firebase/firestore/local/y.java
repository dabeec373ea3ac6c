/*
 * Stateless singleton type: every instance equals every other y, and all share hash code 0.
 */
package com.google.firebase.firestore.local;

import androidx.media3.common.util.G;

public final class y {
    public static final y a = new y();

    static {
        G.G(0);
        G.G(1);
        G.G(2);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof y);
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
