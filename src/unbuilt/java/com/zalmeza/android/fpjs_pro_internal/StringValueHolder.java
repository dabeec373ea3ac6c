/*
 * A CollectorBase that returns its string while stepping the static sequence counter.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class StringValueHolder extends CollectorBase<String> {
    public static int sequence = 1;
    public final String value;

    public StringValueHolder(String value) {
        super(null);
        this.value = value;
    }

    @Override
    public final Object collect() {
        // From sequence 1, n is 48 (even), so sequence becomes (48 + 99) % 128 = 19.
        int n = sequence + 47;
        int m = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
        m += 99;
        int r = m % 128;
        sequence = r;
        // ((r | 0x7d) << 1) - (r ^ 0x7d) equals r + 125; for r 19 that is 144, so odd is 0 and the
        // value is returned.
        int odd = (((r | 0x7d) << 1) - (r ^ 0x7d)) % 2;
        String v = this.value;
        if (odd != 0) {
            int trap = 18 / 0;
        }
        return v;
    }
}
