/*
 * Singleton dimension for a size that is not defined, printed as Dimension.Undefined.
 */
package coil.size;

import com.google.firestore.v1.h0;

public final class b extends h0 {
    public static final b INSTANCE = new b();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
