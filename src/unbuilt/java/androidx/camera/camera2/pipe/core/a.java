/*
 * Creates threads through b, wrapping each Runnable with the requested value a, then sets a Java
 * priority derived from a.
 */
package androidx.camera.camera2.pipe.core;

import java.util.concurrent.ThreadFactory;

public final class a implements ThreadFactory {
    public final int a;
    public final b b;

    public a(int i, b threadFactory) {
        this.a = i;
        this.b = threadFactory;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        int i;
        int i2 = 0;
        // Maps the requested priority onto a Thread priority of 1..10 using the thresholds in c.a.
        while (true) {
            // The first index i2 whose threshold a meets gives priority i2 + 1. For example,
            // meeting c.a[2] but not c.a[0] or c.a[1] gives 3, and meeting none of the first ten
            // gives 10, so setPriority always gets a value from 1 to 10.
            if (i2 >= 10) {
                i = 10;
                break;
            } else if (this.a >= c.a[i2]) {
                i = i2 + 1;
                break;
            } else {
                i2++;
            }
        }
        final int i3 = this.a;

        androidx.camera.camera2.impl.i dispatchRunnable = new androidx.camera.camera2.impl.i(runnable, i3);
        final Thread newThread = this.b.newThread(dispatchRunnable);
        newThread.setPriority(i);
        return newThread;
    }
}
