/*
 * A CollectorBase that returns its fixed string while advancing the static sequence counter.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class StringValueConstant extends CollectorBase<String> {
    public static int sequence = 1;
    public final String value;

    public StringValueConstant(String value) {
        super(null);
        this.value = value;
    }

    @Override
    public final Object collect() {
        int s = sequence;
        // ((s | 0xd) << 1) - (s ^ 0xd) equals s + 13, so from 1, n is 14 (even), and sequence
        // becomes (14 + 79) % 128 = 93.
        int n = ((s | 0xd) << 1) - (s ^ 0xd);
        int m = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
        m += 79;
        sequence = m % 128;
        return value;
    }
}
