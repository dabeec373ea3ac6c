/*
 * A CollectorBase whose collect returns the constructor's string unchanged. It also has a static
 * reader that caches Process.getElapsedCpuTime between refreshes.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class StringValueCpuTime extends CollectorBase<String> {
    public static int callCount;
    public static int cachedCpuTime;
    public final String value;

    public StringValueCpuTime(String value) {
        super(null);
        this.value = value;
    }

    // refreshes the cached value only once per 5306657 calls
    public static int getElapsedCpuTime() {
        int count = callCount;
        int n = count % 5306657;
        callCount = count + 1;
        if (n != 0) {
            return cachedCpuTime;
        }
        // getElapsedCpuTime returns a long count of milliseconds, and the int cast keeps only its
        // low 32 bits.
        return cachedCpuTime = (int) android.os.Process.getElapsedCpuTime();
    }

    @Override
    public final Object collect() {
        return value;
    }
}
