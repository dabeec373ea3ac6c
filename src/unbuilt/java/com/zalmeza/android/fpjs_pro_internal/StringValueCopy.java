/*
 * A CollectorBase that returns its string through getCopiedValue, which gives back the stored
 * reference. Both methods feed the static parity and step counters into each other modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class StringValueCopy extends CollectorBase<String> {
    public static int parity;
    public static int step = 1;
    public final String value;

    public StringValueCopy(String value) {
        super(null);
        this.value = value;
    }

    @Override
    public final Object collect() {
        int n = step + 95;
        parity = n % 128;
        String s;
        if (n % 2 != 0) {
            s = getCopiedValue();
            int trap = 21 / 0;
        } else {
            s = getCopiedValue();
        }
        parity = (step + 107) % 128;
        return s;
    }

    public final String getCopiedValue() {
        int p = parity;
        // ((p | 0x6f) << 1) - (p ^ 0x6f) equals p + 111, so after collect sets parity to 96 from
        // step 1, n is 207, step becomes 79, and collect then sets parity to 58.
        int n = ((p | 0x6f) << 1) - (p ^ 0x6f);
        step = n % 128;
        int odd = n % 2;
        String v = this.value;
        if (odd == 0) {
            int trap = 5 / 0;
        }
        return v;
    }
}
