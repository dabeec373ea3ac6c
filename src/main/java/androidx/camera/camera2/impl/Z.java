/*
 * Holds four durations in nanoseconds, set once by the static initializer from whole seconds.
 */
package androidx.camera.camera2.impl;

import java.util.concurrent.TimeUnit;

public abstract class Z {
    public static final long a;
    public static final long c;
    public static final long d;
    public static final long b;

    static {
        // This gives a and b 1,000,000,000 ns, c 5,000,000,000 ns and d 2,000,000,000 ns; the
        // assignment order differs from the declaration order.
        TimeUnit timeUnit = TimeUnit.SECONDS;
        a = timeUnit.toNanos(1L);
        b = timeUnit.toNanos(1L);
        c = timeUnit.toNanos(5L);
        d = timeUnit.toNanos(2L);
    }
}
