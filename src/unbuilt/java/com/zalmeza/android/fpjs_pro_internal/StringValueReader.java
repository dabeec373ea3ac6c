/*
 * A CollectorBase that returns its string after moving the static sequence counter.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class StringValueReader extends CollectorBase<String> {
    public static int sequence;
    public final String value;

    public StringValueReader(String value) {
        super(null);
        this.value = value;
    }

    @Override
    public final Object collect() {
        int s = sequence;
        // Each masked sum adds its constant (0x45 is 69, 0x31 is 49), so from 0, n is 69, m is
        // 118, sequence becomes 118, and r + 51 = 169 is odd, so the value is returned.
        int n = ((s & 0x45) + (s | 0x45)) % 128;
        int m = (n & 0x31) + (n | 0x31);
        int r = m % 128;
        sequence = r;
        if (m % 2 != 0) {
            throw null;
        }
        r += 51;
        int odd = r % 2;
        String v = this.value;
        if (odd == 0) {
            int trap = 86 / 0;
        }
        return v;
    }
}
