/*
 * Receives the failure of a Google Play services task and routes it by the kind fixed at
 * construction. Kind 0, and any kind other than 1, passes the callback and exception on to a
 * separate handler together with seed values. Kind 1 resolves the callback's LocationLatch with
 * null, which releases any thread waiting on it. The callback is typed as LocationResult2, but
 * kind 1 needs it to be a LocationLatch, or the cast throws ClassCastException.
 */
package com.zalmeza.android.fpjs_pro_internal;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureListener implements OnFailureListener {
    // Selects which failure handling branch runs.
    public final int kind;

    public FailureListener(LocationResult2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    public final LocationResult2 callback;

    @Override
    public final void onFailure(Exception exception) {
        int variant = kind;
        switch (variant) {
            case 0:
                // The two integer constants are negatives of each other, and the handler receives
                // them alongside four seed values.
                TaskFailureHandler.handle(new Object[]{callback, exception}, 529467374,
                        com.zalmeza.android.fpjs_pro.Error.dispatchSeed(),
                        com.zalmeza.android.fpjs_pro.Error.dispatchSeed(),
                        com.zalmeza.android.fpjs_pro.Error.dispatchSeed(),
                        -529467374, com.zalmeza.android.fpjs_pro.Error.dispatchSeed());
                return;
            case 1: {
                // Kind 1 sets guardB to (guardA + 121) % 128 before it delivers null; for example,
                // guardA 0 gives guardB 121.
                int next = TaskLocationRequest.guardA + 121;
                TaskLocationRequest.guardB = next % 128;
                int parity = next % 2;
                ((LocationLatch) callback).setLocation(null);
                if (parity == 0) {
                    throw null;
                }
                int after = TaskLocationRequest.guardA + 31;
                TaskLocationRequest.guardB = after % 128;
                if (after % 2 == 0) {
                    throw null;
                }
                return;
            }
            default: {
                // Seeds are drawn in a fixed order but passed to the handler reordered: second,
                // then first, then a fourth fresh draw, then third, so moving the next() calls
                // changes which value lands in which slot.
                Object[] args = {callback, exception};
                int firstSeed = DispatchSeed.next();
                int secondSeed = DispatchSeed.next();
                int thirdSeed = DispatchSeed.next();
                ListenerFailureHandler.handle(args, 1617971766, secondSeed, firstSeed, -1617971766, DispatchSeed.next(), thirdSeed);
                return;
            }
        }
    }
}
