/*
 * A CollectorBase whose collect returns the list given to the constructor. It also has a static
 * elapsed-realtime reader that reuses a cached value between refreshes.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.os.SystemClock;

import java.util.List;

public final class GenericListHolder extends CollectorBase<List<? extends SensorInfo>> {
    public static int callCount;
    public static int cachedRealtime;
    public final List items;

    public GenericListHolder(List items) {
        super(null);
        this.items = items;
    }

    // refreshes the cached value only once per 9319878 calls
    public static int elapsedRealtime() {
        int count = callCount;
        int n = count % 9319878;
        callCount = count + 1;
        if (n != 0) {
            return cachedRealtime;
        }
        // SystemClock.elapsedRealtime returns a long of milliseconds, and the int cast keeps only
        // its low 32 bits.
        return cachedRealtime = (int) SystemClock.elapsedRealtime();
    }

    @Override
    public final Object collect() {
        return items;
    }
}
