/*
 * Pairs an Android Context with a ConnectivityManager and serves them through static accessors.
 * dispatch picks one of two branches from a hash of its key and integer arguments. One branch
 * returns the holder's ConnectivityManager. The other wraps the holder in a ConnectivityTask, runs
 * it through a reflectively resolved static method, replaces any error result with
 * ConnectivityFailure.Generic, and normalizes the outcome with ResultUtils. Both branches update
 * the static parity and step counters modulo 128, and any Throwable escapes unchecked through
 * rethrow.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

public final class ConnectivityHolder {
    public static int parity;
    public static int step = 1;
    public final Context context;
    public final ConnectivityManager connectivityManager;

    public ConnectivityHolder(Context context, ConnectivityManager connectivityManager) {
        this.context = context;
        this.connectivityManager = connectivityManager;
    }

    public static final Context getContext(ConnectivityHolder holder) {
        // The new step is derived from parity plus 11, not from step; with parity 0, n is 11, odd
        // is 1, and the context is returned.
        int n = parity + 11;
        step = n % 128;
        int odd = n % 2;
        Context context = holder.context;
        if (odd == 0) {
            int trap = 75 / 0;
        }
        return context;
    }

    /**
     * Both branches cast args[0] to ConnectivityHolder, so callers must put the holder in that
     * slot whichever branch the key selects.
     */
    public static Object dispatch(Object[] args, int key, int x, int y, int z, int u, int v) {
        try {
            int notV = ~v;
            int termA = ~(~z | notV | ~x) | ~(z | v | x);
            int termB = ~(notV | z) | ~(notV | x);
            int termC = ~(x | v) | z;
            int hash = androidx.datastore.preferences.protobuf.i0.c(key, 961048624, 1661237432 * u + (z + v + y));
            if (androidx.datastore.preferences.protobuf.i0.e(hash, 184877056,
                    key * 500164112 + (u * -1614655000 + (y * -2040814133
                    + (termC * 595 + (termB * -595 + (termA * -595 + (v * -2040813538 + (z * -2040814728 + 92927091))))))),
                    1800994816,
                    2020540416 * hash + (1553989632 * key + (-1559232512 * u + (-605159424 * y + (-724679527 * termC
                    + (724679527 * termB + (termA * 724679527 + (-1329838950 * v + (119520104 * z - 281083904))))))))) != 1) {
                ConnectivityHolder holder = (ConnectivityHolder) args[0];
                ConnectivityTask task = new ConnectivityTask(holder);
                ResultWrapper result;
                try {
                    // The slots follow the resolved method's parameter order long, Function0, int,
                    // Object: 0L, the task, 1 and null.
                    Object[] callArgs = new Object[4];
                    callArgs[3] = null;
                    callArgs[2] = 1;
                    callArgs[1] = task;
                    callArgs[0] = 0L;
                    // reflective call resolved and cached by key
                    Object cached = ReflectionCache.get(-1526103662);
                    // On a cache miss the Method comes from ReflectionCache.resolve, given a name
                    // and the four parameter types; invoking it with a null target works only for
                    // a static method.
                    result = (ResultWrapper) ((Method) (cached == null
                            ? ReflectionCache.resolve((ViewConfiguration.getFadingEdgeLength() >> 16) + 812,
                            52 - KeyEvent.normalizeMetaState(0), (char) (-1 - TextUtils.lastIndexOf("", '0')),
                            -713291299, "setPivotYN16904",
                            new Class[]{long.class, Function0.class, int.class, Object.class}) : cached)).invoke(null, callArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps the callee's exception in InvocationTargetException, so
                    // the cause is rethrown to surface the original error; a throwable with no
                    // cause, such as a failed cast, is rethrown as is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A success result passes through unchanged; only the counters move.
                if (result instanceof SuccessResult) {
                    int s = step;
                    int n = (s & 0xd) + (s | 0xd);
                    parity = n % 128;
                    if (n % 2 != 0) {
                        int trap = 90 / 0;
                    }
                } else {
                    // Any other ResultWrapper subtype raises NoWhenBranchMatchedException, so a
                    // new subtype must be handled in this chain.
                    if (!(result instanceof ErrorResult)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Throwable error = (Throwable) ((ErrorResult) result).error;
                    ConnectivityFailure.Generic failure = ConnectivityFailure.Generic.INSTANCE;
                    // Whatever the error was, callers see the single ConnectivityFailure.Generic
                    // value in a new ErrorResult.
                    ErrorResult replaced = new ErrorResult<>(failure);
                    parity = (step + 93) % 128;
                    result = replaced;
                }
                // Success and replaced failure both go through ResultUtils.normalize before being
                // returned.
                ResultWrapper mapped = ResultUtils.normalize(result);
                int p = parity;
                int n = ((p | 0x75) << 1) - (p ^ 0x75);
                step = n % 128;
                if (n % 2 == 0) {
                    int trap = 26 / 0;
                }
                return mapped;
            }
            ConnectivityHolder holder = (ConnectivityHolder) args[0];
            int p = parity;
            // (p ^ 0x21) + ((p & 0x21) << 1) equals p + 33, and the next sum adds 21, so from
            // parity 0, step becomes 33, m is 54, parity becomes 54, and the manager is returned.
            int n = ((p ^ 0x21) + ((p & 0x21) << 1)) % 128;
            step = n;
            ConnectivityManager manager = holder.connectivityManager;
            int m = ((n | 0x15) << 1) - (n ^ 0x15);
            parity = m % 128;
            if (m % 2 != 0) {
                throw null;
            }
            return manager;
        } catch (Throwable undeclared) {
            // Checked throwables, such as a rethrown cause, leave dispatch without a throws clause
            // through rethrow.
            throw rethrow(undeclared);
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op at run time, so the original throwable propagates;
        // the method never returns, and its RuntimeException type only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
