/*
 * A CollectorBase that returns its string through getValue. collect and getValue hand the static
 * parity and step counters back and forth modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class StringValueWrapper extends CollectorBase<String> {
    public static int parity;
    public static int step = 1;
    public final String value;

    public StringValueWrapper(String value) {
        super(null);
        this.value = value;
    }

    @Override
    public final Object collect() {
        int n = step + 29;
        parity = n % 128;
        if (n % 2 != 0) {
            getValue();
            throw null;
        }
        String s = getValue();
        int m = step + 89;
        parity = m % 128;
        if (m % 2 != 0) {
            throw null;
        }
        return s;
    }

    public final String getValue() {
        int p = parity;
        // ((p | 0x31) << 1) - (p ^ 0x31) equals p + 49, so from step 1, collect sets parity to 30,
        // step here becomes 79 and then 71, and collect finally sets parity to 160 % 128 = 32.
        int n = ((p | 0x31) << 1) - (p ^ 0x31);
        step = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
        p += 41;
        step = p % 128;
        if (p % 2 == 0) {
            throw null;
        }
        return value;
    }
}
