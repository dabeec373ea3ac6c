/*
 * Holds two lists fixed at construction and returns them through getters that also advance the
 * shared static sequence counter modulo 128.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

public final class ListPair {
    public static int sequence;
    public final List first;
    public final List second;

    public ListPair(List first, List second) {
        this.first = first;
        this.second = second;
    }

    public final List getFirst() {
        int s = sequence;
        // (s & 0x1b) + (s | 0x1b) equals s + 27, so from sequence 0, n is 27 (odd), m is 27, and
        // sequence becomes (27 + 57) % 128 = 84.
        int n = (s & 0x1b) + (s | 0x1b);
        int m = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
        sequence = ((m & 0x39) + (m | 0x39)) % 128;
        return first;
    }

    public final List getSecond() {
        int s = sequence;
        // (s & 0x33) + (s | 0x33) equals s + 51, so each call moves the counter by 51 + 19 = 70
        // modulo 128.
        sequence = (((s & 0x33) + (s | 0x33)) % 128 + 19) % 128;
        return second;
    }
}
