/*
 * Shared callback for a surface setup result: null and cancellation are ignored, and any other
 * throwable is logged as an error under tag CXCP only when that tag's error logging is enabled; it
 * always returns Unit.
 */
package androidx.camera.camera2.impl;

import android.util.Log;

import androidx.camera.core.Logger;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class v1 implements Function1 {
    public static final v1 a = new v1();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        if (error != null && !(error instanceof CancellationException)) {
            if (Logger.isErrorEnabled("CXCP")) {
                Log.e("CXCP", "Surface setup error!", error);
            }
        }
        return Unit.INSTANCE;
    }
}
