/*
 * Answers whether a list holds the PlatformState.Unavailable marker. It returns 0 when the marker
 * is there and 1 when it is not, and it advances two shared static counters along the way.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

public abstract class BlockListCheck {
    public static int listIndexA;
    public static int listIndexB4 = 1;

    public static final int checkListContains(List springList) {
        int current = listIndexB4;
        // ((c | 0x21) << 1) - (c ^ 0x21) equals c + 33. From the initial listIndexB4 of 1, the
        // step is 34, so listIndexA becomes 34.
        int step = ((current | 0x21) << 1) - (current ^ 0x21);
        listIndexA = step % 128;
        int parity = step % 2;
        PlatformState.Unavailable unavailable = PlatformState.Unavailable.INSTANCE;
        if (parity != 0) {
            springList.contains(unavailable);
            throw null;
        }
        if (springList.contains(unavailable)) {
            int index = listIndexA;
            listIndexB4 = ((index & 0x3b) + (index | 0x3b)) % 128;
            return 0;
        }
        return 1;
    }
}
