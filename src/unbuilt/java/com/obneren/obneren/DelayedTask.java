/*
 * A TimerTask that, when the timer fires, picks one of four actions by the integer taskType and
 * applies it to the untyped value given at construction. The value must be of the type that the
 * chosen case casts it to, or run throws ClassCastException.
 */
package com.obneren.obneren;

import com.google.android.datatransport.runtime.j;

import io.sentry.T;
import io.sentry.p;
import io.sentry.android.core.U;
import io.sentry.transport.n;

import java.util.ArrayList;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DelayedTask extends TimerTask {

    public final int taskType;
    public final Object value;

    // Runs the task kind selected by taskType on the given value.
    @Override
    public final void run() {
        switch (taskType) {
            // Kind 0 hands the timer tick to the SessionTracker passed as value.
            case 0 -> ((SessionTracker) value).onTimer();
            case 1 -> {
                // Each element of the list is called in list order.
                for (T transport : (ArrayList<T>) ((p) value).d_3) {
                    transport.c();
                }
            }
            case 2 -> {
                U replay = (U) value;
                // The call l() runs only when the flag g is set. The stop and a(false) calls that
                // follow run either way.
                if (replay.g)
                    replay.f.l();
                replay.f.i().getReplayController().stop();
                replay.f.i()
                        .getContinuousProfiler()
                        .a(false);
            }
            // Every taskType other than 0, 1 and 2, including negative ones, lands here.
            default -> {
                j transportInfo = (j) value;
                for (n transport : (CopyOnWriteArrayList<n>) transportInfo.e) {
                    transport.k(transportInfo);
                }
            }
        }
    }

    public DelayedTask(Object value, int taskType) {
        this.taskType = taskType;
        this.value = value;
    }
}
