/*
 * Narrows a long to an Integer only when the int cast loses nothing; otherwise it yields null, so
 * 4294967296 gives null.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.Nullable;

public final class LongToIntConverter {
    @Nullable
    public static final Integer toIntOrNull(long value) {
        Integer it = (int) value == value ? (int) value : null;
        return it;
    }
}
