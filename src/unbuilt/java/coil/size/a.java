/*
 * Pixel dimension holding a positive px count. Equality and hash depend only on px, and toString
 * prints the bare number.
 */
package coil.size;

import com.google.firestore.v1.h0;

public final class a extends h0 {

    public a(int i) {
        this.px = i;

        // A size of zero or below throws, so any constructed instance has px of at least 1.
        if (i <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof a) {
                if (this.px == ((a) obj).px) {
                    return true;
                }
            }
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public final int hashCode() {
        // Using px as the hash keeps equal dimensions in the same hash bucket, as equals requires.
        return this.px;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.px);
    }

    public final int px;
}
