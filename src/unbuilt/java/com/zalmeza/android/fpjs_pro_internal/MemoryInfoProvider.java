/*
 * Holds an ActivityManager and a StatFs, and creates memory info through a kotlin Lazy built from
 * MemoryInfoLazy, so it is computed at most once per provider. Reads go through the static
 * dispatch, which mixes its six key arguments into a branch number. Branch 1 returns the lazily
 * computed ActivityManager.MemoryInfo, branch 2 the ActivityManager, and any other value the
 * StatFs, each taken from the provider in args[0].
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.app.ActivityManager;
import android.os.StatFs;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MemoryInfoProvider {

    // Counters driving the opaque branch checks.
    public static int guardCounter;

    public static int guardCounterShadow = 1;

    public final ActivityManager activityManager;

    public final StatFs statFs;

    public final Lazy memoryInfoLazy;

    public MemoryInfoProvider(ActivityManager activityManager, StatFs statFs) {
        this.activityManager = activityManager;
        this.statFs = statFs;
        // Only the Lazy wrapper is created here; MemoryInfoLazy receives this provider, and its
        // computation runs on the first getValue in dispatch.
        memoryInfoLazy = LazyKt.lazy(new MemoryInfoLazy(this));
    }

    // Returns the memory info, the activity manager or the StatFs of args[0], chosen by the keyed arguments.
    public static Object dispatch(Object[] args, int key0, int key1, int key2, int key3, int key4, int key5) {
        // The bitwise terms and raw keys feed two helper calls whose result alone picks the
        // member. Callers must pass a key set that yields the member they want.
        int notKey0 = ~key0;
        int notKey1 = ~key1;
        int andKey01 = ~(notKey0 | notKey1);
        int notKey3 = ~key3;
        int andKey31 = ~(notKey3 | notKey1);
        int mixed = andKey01 | andKey31 | ~(key0 | key3 | key1);
        int orNot03 = notKey0 | notKey3;
        int mixedAlt = ~orNot03 | andKey01 | andKey31;
        int mixedExtra = ~(key1 | key3) | (~(orNot03 | notKey1) | ~(key0 | key1));
        int hash = androidx.datastore.preferences.protobuf.i0.c(key5, -427515960, -298151579 * key4 + (key0 + key3 + key2));
        int branch = androidx.datastore.preferences.protobuf.i0.e(hash, -1288372224,
                key5 * -1519508360 + (key4 * 1812671363 + (key2 * -2003554617
                + (mixedExtra * 423 + (mixedAlt * 846 + (mixed * -423 + (key3 * -2003555040 + (key0 * -2003555040 - 1632655964))))))),
                -1796407296,
                1109590016 * hash + (423624704 * key5 + (-16252928 * key4 + (1449656320 * key2 + (1881159201 * mixedExtra
                + (-532648894 * mixedAlt + (-1881159201 * mixed + (-431502880 * key3 + (key0 * -431502880 + 875560960)))))))));
        // Branch 1 falls through to the memory info at the end, 2 picks the ActivityManager, and
        // everything else picks the StatFs.
        if (branch != 1) {
            if (branch != 2) {
                MemoryInfoProvider provider = (MemoryInfoProvider) args[0];
                int counter = MemoryInfoProvider.guardCounter;
                // (c ^ 0xb) + ((c & 0xb) << 1) equals c + 11; for example, 0 gives 11, which is
                // odd, so stats is returned.
                int step = (counter ^ 0xb) + ((counter & 0xb) << 1);
                MemoryInfoProvider.guardCounterShadow = step % 128;
                int parity = step % 2;
                StatFs stats = provider.statFs;
                if (parity == 0) {
                    int trap = 56 / 0;
                }
                return stats;
            }
            MemoryInfoProvider provider = (MemoryInfoProvider) args[0];
            // With the initial shadow of 1, this gives 102; the next counter update adds 0x63,
            // because that expression equals step + 99.
            int step = (MemoryInfoProvider.guardCounterShadow + 101) % 128;
            MemoryInfoProvider.guardCounter = step;
            ActivityManager manager = provider.activityManager;
            MemoryInfoProvider.guardCounterShadow = (((step | 0x63) << 1) - (step ^ 0x63)) % 128;
            return manager;
        }
        MemoryInfoProvider provider = (MemoryInfoProvider) args[0];
        int counter = MemoryInfoProvider.guardCounter;
        MemoryInfoProvider.guardCounterShadow = ((counter ^ 0x37) + ((counter & 0x37) << 1)) % 128;
        // The first call computes the value through MemoryInfoLazy, and later calls return the
        // same object. The cast fails if the lazy yields anything but ActivityManager.MemoryInfo.
        ActivityManager.MemoryInfo value = (ActivityManager.MemoryInfo) provider.memoryInfoLazy.getValue();
        MemoryInfoProvider.guardCounterShadow = (MemoryInfoProvider.guardCounter + 67) % 128;
        return value;
    }
}
