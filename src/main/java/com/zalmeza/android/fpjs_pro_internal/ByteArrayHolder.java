/*
 * Holds a byte array reference that is set once in the constructor, and getBytes returns that same
 * reference, which may be null.
 */
package com.zalmeza.android.fpjs_pro_internal;

import org.jetbrains.annotations.Nullable;

public class ByteArrayHolder {
    public final byte[] bytes;

    public ByteArrayHolder(byte[] bytes) {
        this.bytes = bytes;
    }

    @Nullable
    public final byte[] getBytes() {
        return bytes;
    }
}
