/*
 * Wraps a NativeBridge and a Context and runs a probe. probe() creates a PlatformProbeTask bound
 * to this object and hands it, with a long, an int and a null, to a static Method looked up by key
 * in ReflectionCache, returning the Outcome it yields. Failures are unwrapped to their cause and
 * rethrown unchecked. The two static accessors return the bridge and the context of a given probe
 * while stepping the shared counters.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

public final class PlatformProbe {
    // Counters driving the opaque branch checks.
    public static int guardCounter;

    public static int guardCounterShadow = 1;

    public final NativeBridge nativeBridge;

    public final Context context;

    public PlatformProbe(NativeBridge nativeBridge, Context context) {
        this.nativeBridge = nativeBridge;
        this.context = context;
    }

    public static final NativeBridge getNativeBridge(PlatformProbe probe) {
        // With guardCounter 0, step 21 is odd and shadow becomes 21, then 104, which is even, so
        // the bridge is returned.
        int step = guardCounter + 21;
        int shadow = step % 128;
        guardCounterShadow = shadow;
        int parity = step % 2;
        NativeBridge bridge = probe.nativeBridge;
        if (parity == 0) {
            int trap = 85 / 0;
        }
        shadow += 83;
        guardCounter = shadow % 128;
        if (shadow % 2 != 0) {
            throw null;
        }
        return bridge;
    }

    public static final Context getContext(PlatformProbe probe) {
        int shadow = PlatformProbe.guardCounterShadow;
        // (s ^ 3) + ((s & 3) << 1) is s + 3, but the next assignment overwrites guardCounter with
        // s + 61 mod 128, so only that value persists.
        guardCounter = ((shadow ^ 3) + ((shadow & 3) << 1)) % 128;
        Context probeContext = probe.context;
        guardCounter = (shadow + 61) % 128;
        return probeContext;
    }

    public final Outcome probe() {
        try {
            // The task captures this probe; the resolved runner executes it, so a failure inside
            // the task arrives wrapped in InvocationTargetException.
            PlatformProbeTask task = new PlatformProbeTask(this);
            Outcome outcome;
            try {
                // Runs the task through a reflectively resolved runner.
                Object[] args = new Object[4];
                args[3] = null;
                args[2] = 1;
                args[1] = task;
                args[0] = 0L;
                // Uses the same cache key and fallback signature as SetterInvoker.invoke; the task
                // fills the Function0 slot.
                Object cached = ReflectionCache.cached(-1526103662);
                outcome = (Outcome) ((Method) (cached == null
                        ? ReflectionCache.resolve(812 - (ViewConfiguration.getScrollBarSize() >> 8), 52 - KeyEvent.getDeadChar(0, 0),
                        (char) View.getDefaultSize(0, 0), -713291299, "setPivotYN16904",
                        new Class[]{long.class, Function0.class, int.class, Object.class}) : cached)).invoke(null, args);
            } catch (Throwable failure) {
                // Rethrowing the cause surfaces the task's own exception instead of the reflection
                // wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            int shadow = PlatformProbe.guardCounterShadow;
            guardCounter = ((shadow & 0x77) + (shadow | 0x77)) % 128;
            return outcome;
        } catch (Throwable thrown) {
            // Lets checked throwables escape even though probe declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
