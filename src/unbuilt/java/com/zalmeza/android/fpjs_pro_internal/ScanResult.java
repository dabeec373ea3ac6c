/*
 * Immutable record of a list, a flag, a tag string and a millisecond timestamp. Its static
 * dispatch mixes six key arguments through two helpers into a number. When that number is 1, the
 * items list of the ScanResult in args[0] is returned; otherwise its timestampMs is returned,
 * boxed as a Long.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

public final class ScanResult {

    // Counters driving the opaque branch checks.
    public static int guardCounter;

    public static int guardCounterShadow = 1;

    public final List items;

    public final boolean enabled;

    public final String tag;

    public final long timestampMs;

    public ScanResult(List items, boolean enabled, String tag, long timestampMs) {
        this.items = items;
        this.enabled = enabled;
        this.tag = tag;
        this.timestampMs = timestampMs;
    }

    // Returns timestampMs or items of args[0], chosen by the keyed arguments.
    public static Object dispatch(Object[] args, int key0, int key1, int key2, int key3, int key4, int key5) {
        // Only keys that evaluate to 1 yield items; every other combination yields the timestamp.
        int notKey4 = ~key4;
        int notKey1 = ~key1;
        int notKey2 = ~key2;
        int mixed = ~(notKey4 | notKey1 | key2) | ~(notKey4 | notKey2 | key1);
        int mixedAlt = ~(key2 | notKey1) | notKey4 | ~(notKey2 | key1);
        int hash = androidx.datastore.preferences.protobuf.i0.c(key0, -1897213938, 1112421973 * key5 + (key4 + key1 + key3));
        if (androidx.datastore.preferences.protobuf.i0.e(hash, 563281920,
                key0 * 856652822 + (key5 * -1378896031 + (key3 * 2010091741
                + (mixedAlt * 980 + (notKey1 * -980 + (mixed * -980 + (key1 * 2010090761 + (key4 * 2010092721 + 1217064380))))))),
                -1077346304,
                -1657864192 * hash + (892338176 * key0 + (-1446510592 * key5 + (-89653248 * key3 + (1305971684 * mixedAlt
                + (-1305971684 * notKey1 + (mixed * -1305971684 + (-1395624931 * key1 + (1216318437 * key4 - 781189120))))))))) != 1) {
            ScanResult scan = (ScanResult) args[0];
            int shadow = ScanResult.guardCounterShadow;
            // The expression equals s + 43, but it is overwritten below by s + 95 mod 128. With
            // shadow 1, step is 96, which is even, so the timestamp is returned.
            ScanResult.guardCounter = (((shadow | 0x2b) << 1) - (shadow ^ 0x2b)) % 128;
            long timestamp = scan.timestampMs;
            int step = (shadow & 0x5f) + (shadow | 0x5f);
            ScanResult.guardCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            // Autoboxed to Long because the method returns Object.
            return timestamp;
        }
        ScanResult scan = (ScanResult) args[0];
        int counter = ScanResult.guardCounter;
        // (c ^ 0x27) + ((c & 0x27) << 1) is c + 39, then replaced by c + 85 mod 128.
        ScanResult.guardCounterShadow = ((counter ^ 0x27) + ((counter & 0x27) << 1)) % 128;
        List scanItems = scan.items;
        ScanResult.guardCounterShadow = (counter + 85) % 128;
        return scanItems;
    }
}
