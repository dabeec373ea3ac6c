/*
 * Accepts a Location delivered to a Consumer, such as the answer to a current-location request. A
 * non-null location is stored into the callback's LocationLatch, and then the CancellationSignal
 * is cancelled. A null location leaves the latch unreleased and the signal uncancelled. The
 * callback must be a LocationLatch, or the cast fails.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.location.Location;
import android.os.CancellationSignal;

import java.util.function.Consumer;

public final class LocationConsumer implements Consumer {
    public final LocationResult2 callback;

    public final CancellationSignal cancellationSignal;

    public LocationConsumer(
        LocationResult2 callback,
        CancellationSignal cancellationSignal
    ) {
        this.callback = callback;
        this.cancellationSignal = cancellationSignal;
    }

    @Override
    public final void accept(Object obj) {
        Location loc = (Location) obj;
        int flagA = CurrentLocationRequest.guardB;
        // Since (a ^ 63) + 2(a & 63) equals a + 63, guardA becomes (guardB + 63) % 128; for
        // example, guardB 1 gives 64.
        int next = ((flagA ^ 63) + ((flagA & 63) * 2)) % 128;
        CurrentLocationRequest.guardA = next;
        if (loc != null) {
            int flagB = (next & 27) + (next | 27);
            CurrentLocationRequest.guardB = flagB % 128;
            int parity = flagB % 2;
            CancellationSignal signal = cancellationSignal;
            LocationResult2 target = callback;

            if (parity == 0) {
                ((LocationLatch) (target)).setLocation(loc);
                signal.cancel();
                throw null;
            }
            ((LocationLatch) (target)).setLocation(loc);
            // The signal is cancelled only after the latch holds the value, so a waiter has
            // already been released when the pending request is stopped.
            signal.cancel();
        }
        int flagC = CurrentLocationRequest.guardB;
        int after = (flagC ^ 29) + ((flagC & 29) * 2);
        CurrentLocationRequest.guardA = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }
}
