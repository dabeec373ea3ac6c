/*
 * A CollectorBase that yields a fixed int as a boxed Integer, with collect also advancing the
 * static sequence counter. A static helper caches Runtime.maxMemory between refreshes.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class IntValueHolder extends CollectorBase<Integer> {
    public static int sequence;
    public static int callCount;
    public static int cachedMaxMemory;
    public final int value;

    public IntValueHolder(int value) {
        super(null);
        this.value = value;
    }

    // refreshes the cached value only once per 9677368 calls
    public static int getMaxMemory() {
        int count = callCount;
        int n = count % 9677368;
        callCount = count + 1;
        if (n != 0) {
            return cachedMaxMemory;
        }
        // maxMemory is a long in bytes, and the int cast keeps only its low 32 bits, so values
        // above Integer.MAX_VALUE wrap.
        return cachedMaxMemory = (int) Runtime.getRuntime().maxMemory();
    }

    @Override
    public final Object collect() {
        int n = (sequence + 85) % 128;
        // ((n | 0x4d) << 1) - (n ^ 0x4d) equals n + 77, so from sequence 0, n is 85, m is 162, odd
        // is 0, and sequence becomes 34.
        int m = ((n | 0x4d) << 1) - (n ^ 0x4d);
        sequence = m % 128;
        int odd = m % 2;
        Integer boxed = value;
        if (odd != 0) {
            int trap = 27 / 0;
        }
        return boxed;
    }
}
