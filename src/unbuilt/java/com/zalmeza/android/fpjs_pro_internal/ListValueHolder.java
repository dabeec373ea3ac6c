/*
 * A CollectorBase that returns the list passed to its constructor through getValues, which
 * advances the static sequence counter modulo 128. A static helper caches a seed value between
 * refreshes.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

public final class ListValueHolder extends CollectorBase<List<? extends InputDeviceData>> {
    public static int callCount;
    public static int cachedSeed;
    public static int sequence;
    public final List values;

    public ListValueHolder(List values) {
        super(null);
        this.values = values;
    }

    // refreshes the cached value only once per 6187187 calls
    public static int getCachedSeed() {
        int count = callCount;
        int n = count % 6187187;
        callCount = count + 1;
        if (n != 0) {
            return cachedSeed;
        }
        return cachedSeed = androidx.datastore.preferences.protobuf.i0.a();
    }

    @Override
    public final Object collect() {
        // The value is returned only when sequence + 37 is odd; from sequence 0 that sum is 37, so
        // getValues runs normally.
        if ((sequence + 37) % 2 == 0) {
            getValues();
            throw null;
        }
        return getValues();
    }

    public final List getValues() {
        int n = sequence + 17;
        int m = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
        // (m ^ 0x31) + ((m & 0x31) << 1) equals m + 49, so from sequence 0, n is 17, m is 17, and
        // sequence becomes 66.
        sequence = ((m ^ 0x31) + ((m & 0x31) << 1)) % 128;
        return values;
    }
}
