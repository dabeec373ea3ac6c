/*
 * Immutable pair of a NativeBridge, stored as key, and an Android Context, stored as value, both
 * fixed in the constructor.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;

public final class AppContextHolder {
    public static int instanceCount = 1;
    public final NativeBridge key;
    public final Context value;

    public AppContextHolder(NativeBridge holder, Context context) {
        this.key = holder;
        this.value = context;
    }
}
