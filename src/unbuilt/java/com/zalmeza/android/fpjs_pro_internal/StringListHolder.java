/*
 * A CollectorBase that returns its list through getValues, with collect and getValues each
 * updating the static parity and step counters modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

public final class StringListHolder extends CollectorBase<List<? extends CameraData>> {
    public static int parity;
    public static int step = 1;
    public final List values;

    public StringListHolder(List values) {
        super(null);
        this.values = values;
    }

    @Override
    public final Object collect() {
        int p = parity;
        // (p ^ 0x4b) + ((p & 0x4b) << 1) equals p + 75, so from parity 0, step becomes 75.
        int n = (p ^ 0x4b) + ((p & 0x4b) << 1);
        step = n % 128;
        if (n % 2 == 0) {
            getValues();
            throw null;
        }
        List list = getValues();
        int p1 = parity;
        step = ((p1 & 0x67) + (p1 | 0x67)) % 128;
        return list;
    }

    public final List getValues() {
        int s = step;
        // (s ^ 0x1f) + ((s & 0x1f) << 1) equals s + 31, so with step 75, n is 106 (even), the list
        // is returned, and collect then sets step to (106 + 103) % 128 = 81.
        int n = (s ^ 0x1f) + ((s & 0x1f) << 1);
        parity = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
        return values;
    }
}
