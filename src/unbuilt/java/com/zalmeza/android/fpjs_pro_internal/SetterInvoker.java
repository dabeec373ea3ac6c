/*
 * Runs a SetterInvokerTask bound to this object through a static Method looked up in
 * ReflectionCache, using the same key and fallback signature as PlatformProbe.probe, and returns
 * the Outcome it yields. Exceptions from the call are unwrapped to their cause when there is one
 * and rethrown unchecked; no counters are stepped.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

public final class SetterInvoker {
    /**
     * invoke does not read it directly; the task receives this whole object.
     */
    public final NativeBridge nativeBridge;

    public SetterInvoker(NativeBridge nativeBridge) {
        this.nativeBridge = nativeBridge;
    }

    public final Outcome invoke() {
        try {
            SetterInvokerTask task = new SetterInvokerTask(this);
            try {
                // Runs the task through a reflectively resolved runner.
                Object[] args = new Object[4];
                args[3] = null;
                args[2] = 1;
                args[1] = task;
                args[0] = 0L;
                Object cached = ReflectionCache.cached(-1526103662);
                return (Outcome) ((Method) (cached == null
                        ? ReflectionCache.resolve(TextUtils.lastIndexOf("", '0', 0) + 813, 52 - View.MeasureSpec.getMode(0),
                        (char) (-1 - ImageFormat.getBitsPerPixel(0)), -713291299, "setPivotYN16904",
                        new Class[]{long.class, Function0.class, int.class, Object.class}) : cached)).invoke(null, args);
            } catch (Throwable failure) {
                // Surfaces the task's own exception rather than the reflection wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
