/*
 * Passes a single Location between threads: one caller stores it with setLocation, which releases
 * a one-count latch, and awaitLocation blocks until that release and then returns the stored
 * value, which may be null.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.location.Location;

import java.util.concurrent.CountDownLatch;

public final class LocationLatch implements LocationResult2 {
    public final CountDownLatch latch = new CountDownLatch(1);

    public volatile Location location;

    // Only the first value is kept.
    public final void setLocation(Location location) {
        if (latch.getCount() == 0) {
            return;
        }
        // The field is written before countDown, so a thread released from await sees the stored
        // value.
        this.location = location;
        latch.countDown();
    }

    public final Object awaitLocation() {
        try {
            latch.await();
            if (latch.getCount() != 0) {
                throw new IllegalStateException("Check failed.");
            }
            return location;
        } catch (Throwable thrown) {
            // Any throwable, including InterruptedException from await, is rethrown as-is without
            // wrapping, so a checked exception can leave this method without being declared.
            throw rethrowUnchecked(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
