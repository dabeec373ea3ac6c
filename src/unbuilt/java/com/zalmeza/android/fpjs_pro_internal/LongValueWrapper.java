/*
 * A CollectorBase holding a long. collect and getLongValue both rewrite the static parity and step
 * counters and return the value boxed as a Long.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class LongValueWrapper extends CollectorBase<Long> {
    public static int parity;
    public static int step = 1;
    public final long value;

    public LongValueWrapper(long value) {
        super(null);
        this.value = value;
    }

    public final Long getLongValue() {
        parity = (step + 7) % 128;
        Long boxed = value;
        int n = parity + 41;
        step = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
        return boxed;
    }

    @Override
    public final Object collect() {
        int s = step;
        // ((s | 0x2d) << 1) - (s ^ 0x2d) equals s + 45, so from step 1, parity becomes 46 and odd
        // is 0; getLongValue then overwrites parity with 8 and sets step to 49.
        int n = ((s | 0x2d) << 1) - (s ^ 0x2d);
        parity = n % 128;
        int odd = n % 2;
        Long boxed = getLongValue();
        if (odd != 0) {
            int trap = 3 / 0;
        }
        return boxed;
    }
}
