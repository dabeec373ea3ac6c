/*
 * Wraps an Android Context for two queries. hasPermission turns the result of
 * androidx.core.app.d.a for a permission name into a boolean. queryItems builds a
 * LocationPermissionCollector over this helper and runs it through the same reflectively resolved
 * runner as Utils.checkLocation, giving back a List. Both methods rewrite the class-wide state and
 * flag counters.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class PermissionHelper {
    public final Context context;

    public static int state;
    public static int flag = 1;

    public PermissionHelper(Context ctx) {
        this.context = ctx;
    }

    /**
     * Static rather than an instance method, so the helper is passed explicitly and its context is
     * read from it.
     */
    public static final boolean hasPermission(com.zalmeza.android.fpjs_pro_internal.PermissionHelper helper, String permission) {
        int currentFlag = flag;
        boolean val = true;
        state = (((currentFlag | 0x1d) << 1) - (currentFlag ^ 0x1d)) % 128;
        // Dereferencing the helper here fails with a NullPointerException for a null helper before
        // any check runs.
        helper.getClass();
        int currentState = state;
        flag = (((currentState | 0x4b) << 1) - (currentState ^ 0x4b)) % 128;
        // Only a result of 0 from androidx.core.app.d.a with the helper's context can lead to
        // true. Any other result returns false.
        if (androidx.core.app.d.a(helper.context, permission) == 0) {
            int step = flag + 79;
            state = step % 128;
            if (step % 2 != 0) {
                val = false;
            }
        } else {
            val = false;
        }
        int lastFlag = flag;
        int step = (lastFlag & 0x75) + (lastFlag | 0x75);
        state = step % 128;
        if (step % 2 != 0) {
            int unused = 27 / 0;
        }
        return val;
    }

    /**
     * Any exception from the reflective call, or from resolving it, is rethrown unchecked by
     * sneakyThrow. A normal result is reduced to a List through ByteUtils.valueOrDefault, with an
     * immutable empty list as the fallback.
     */
    public final List queryItems() {
        try {
            com.zalmeza.android.fpjs_pro_internal.LocationPermissionCollector collector = new com.zalmeza.android.fpjs_pro_internal.LocationPermissionCollector(this);
            OperationResult result;
            try {
                Object[] args = new Object[6];
                args[5] = null;
                args[4] = 7;
                args[3] = collector;
                args[1] = args[2] = Boolean.FALSE;
                args[0] = 0L;
                // Same cache key and method name as Utils.checkLocation, so whichever of the two
                // resolves first fills the shared ReflectionCache entry.
                Object method = ReflectionCache.get(1891373281);
                if (method == null) {
                    // getMinimumFlingVelocity and getJumpTapTimeout are small values, so shifting
                    // by 16 normally yields 0. getOffsetAfter on an empty string at 0 returns 0,
                    // which gives offset 812, length 52 and marker 0.
                    int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 812;
                    int length = TextUtils.getOffsetAfter("", 0) + 52;
                    char marker = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    Class[] types = new Class[6];
                    types[0] = long.class;
                    Class<Boolean> booleanType = boolean.class;
                    Class<Integer> intType = int.class;
                    types[1] = booleanType;
                    types[2] = booleanType;
                    types[3] = Function1.class;
                    types[4] = intType;
                    types[5] = Object.class;
                    method = ReflectionCache.lookup(offset, length, marker, 13211822, "vD14832N6715", types);
                }
                result = (OperationResult) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            List list = (List) ByteUtils.valueOrDefault(result, CollectionsKt.emptyList());
            flag = (state + 87) % 128;
            return list;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
