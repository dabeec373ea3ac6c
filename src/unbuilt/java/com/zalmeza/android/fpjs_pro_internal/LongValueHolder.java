/*
 * A CollectorBase that returns its long as a boxed Long through getLong, which moves the static
 * parity and step counters modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class LongValueHolder extends CollectorBase<Long> {
    public static int parity;
    public static int step = 1;
    public final long value;

    public LongValueHolder(long value) {
        super(null);
        this.value = value;
    }

    @Override
    public final Object collect() {
        int n = step + 53;
        parity = n % 128;
        if (n % 2 != 0) {
            getLong();
            throw null;
        }
        return getLong();
    }

    public final Long getLong() {
        int s = step;
        // (s ^ 0xb) + ((s & 0xb) << 1) equals s + 11, so with step 1 parity becomes 12 and step
        // becomes 85.
        parity = ((s ^ 0xb) + ((s & 0xb) << 1)) % 128;
        Long boxed = value;
        step = (parity + 73) % 128;
        return boxed;
    }
}
