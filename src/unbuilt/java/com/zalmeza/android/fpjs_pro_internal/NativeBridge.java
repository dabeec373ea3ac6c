/*
 * Declares JNI entry points implemented in native code, with the argument and return types given
 * here. Callers must handle a null result from every native method except N14263A23323, which
 * returns a primitive int. A static pid reader reuses a cached value between refreshes.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;

import com.zalmeza.android.fpjs_pro.raw_signal_providers.file_timestamps.FileTimestamps;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NativeBridge {
    public static int pidCallCount;
    public static int cachedPid;

    public NativeBridge() {}

    // refreshes the cached pid only once per 5505379 calls
    public static int getPid() {
        int count = pidCallCount;
        int n = count % 5505379;
        pidCallCount = count + 1;
        if (n != 0) {
            return cachedPid;
        }
        // The modulo is taken before the increment, so the very first call reads Process.myPid and
        // callers never see the initial 0 in cachedPid.
        return cachedPid = android.os.Process.myPid();
    }

    @Nullable
    public final native String D8871(@NotNull Context ctx);

    public final native int N14263A23323();

    @Nullable
    public final native String component5();

    @Nullable
    public final native Boolean component9(@NotNull Context ctx, @NotNull String key);

    /**
     * Takes a path and returns a FileTimestamps, or null.
     */
    @Nullable
    public final native FileTimestamps setPivotYN16904(@NotNull String path);

    @Nullable
    public final native Integer setTopP6481();

    @Nullable
    public final native List<String> vD14832N6715(@NotNull List<String> input);

    public NativeBridge(int marker) {}
}
