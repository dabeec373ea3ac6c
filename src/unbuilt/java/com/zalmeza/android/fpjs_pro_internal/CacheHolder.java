/*
 * Holds one NativeBridge reference fixed at construction, beside two static int counters shared by
 * the whole class.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class CacheHolder {
    public static int lastIndexB;
    public static int lastIndexC = 1;
    public final com.zalmeza.android.fpjs_pro_internal.NativeBridge nativeBridge;

    public CacheHolder(com.zalmeza.android.fpjs_pro_internal.NativeBridge nativeBridge) {
        this.nativeBridge = nativeBridge;
    }
}
