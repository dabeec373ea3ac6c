/*
 * Exposes getAndroidId, which builds a six-element argument array and looks up a static Method by
 * key in ReflectionCache. It resolves that Method only when the lookup returns null, then invokes
 * it and passes the resulting Outcome, with a default string, to ResultConverter.convert. The
 * parity of a value stepped from guardCounter picks which of two argument sets is passed. Neither
 * branch reads the stored ContentResolver. Failures are unwrapped to their cause when there is one
 * and rethrown unchecked through sneakyThrow.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.content.ContentResolver;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;

public final class AndroidIdProvider implements AndroidIdSource {

    /**
     * spareCounter, spareCounterAlt and spareCounterShadow are not used by getAndroidId.
     */
    public static int spareCounter;

    // Counters driving the opaque branch checks.
    public static int guardCounter;

    public static int guardCounterShadow = 1;

    public static int spareCounterAlt;

    public static int spareCounterShadow = 1;

    /**
     * Stored from the constructor; getAndroidId does not read it.
     */
    public final ContentResolver resolver;

    public AndroidIdProvider(ContentResolver resolver) {
        this.resolver = resolver;
    }

    public String getAndroidId() {
        try {
            int counter = AndroidIdProvider.guardCounter;
            // (c | 0x71) << 1 minus (c ^ 0x71) equals c + 0x71. For example, counter 0 gives 113,
            // which is odd, so the else branch with args[0] = 0L and args[4] = 7 runs.
            int step = ((counter | 0x71) << 1) - (counter ^ 0x71);
            // Only the shadow is written here and at the end, so guardCounter itself never changes
            // in this method.
            guardCounterShadow = step % 128;
            Throwable failure;
            // Labeled block: every failure inside breaks out with failure set, and only the
            // success path returns from within it.
            invocation: {
                Object result;
                if (step % 2 == 0) {
                    StorageAccessor accessor = StorageAccessor.INSTANCE;
                    try {
                        // Slots must match the types array below (long, boolean, boolean,
                        // Function1, int, Object); StorageAccessor.INSTANCE fills the Function1
                        // slot.
                        Object[] args = new Object[6];
                        args[5] = null;
                        args[4] = 71;
                        args[3] = accessor;
                        args[1] = args[2] = Boolean.FALSE;
                        args[0] = 1L;
                        // When the keyed lookup returns null, resolve is called with computed
                        // arguments and the six-type signature below.
                        Object method = ReflectionCache.cached(1891373281);
                        if (method == null) {
                            int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 813;
                            int length = 52 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            char seed = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            Class[] types = new Class[6];
                            types[0] = long.class;
                            Class<Boolean> booleanType = boolean.class;
                            Class<Integer> intType = int.class;
                            types[1] = booleanType;
                            types[2] = booleanType;
                            types[3] = Function1.class;
                            types[4] = intType;
                            types[5] = Object.class;
                            method = ReflectionCache.resolve(offset, length, seed, 13211822, "vD14832N6715", types);
                        }
                        // A null receiver means the resolved Method must be static; exceptions it
                        // throws arrive wrapped in InvocationTargetException.
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invocation;
                    }
                } else {
                    // Same call as the even branch, but with 0L and 7 instead of 1L and 71; the
                    // resolve fallback computes its arguments through different platform calls.
                    StorageAccessor accessor = StorageAccessor.INSTANCE;
                    try {
                        Object[] args = new Object[6];
                        args[5] = null;
                        args[4] = 7;
                        args[3] = accessor;
                        args[1] = args[2] = Boolean.FALSE;
                        args[0] = 0L;
                        Object method = ReflectionCache.cached(1891373281);
                        if (method == null) {
                            int offset = ExpandableListView.getPackedPositionGroup(0L) + 812;
                            int length = Drawable.resolveOpacity(0, 0) + 52;
                            char seed = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            Class[] types = new Class[6];
                            types[0] = long.class;
                            Class<Boolean> booleanType = boolean.class;
                            Class<Integer> intType = int.class;
                            types[1] = booleanType;
                            types[2] = booleanType;
                            types[3] = Function1.class;
                            types[4] = intType;
                            types[5] = Object.class;
                            method = ReflectionCache.resolve(offset, length, seed, 13211822, "vD14832N6715", types);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invocation;
                    }
                }
                Outcome outcome;
                try {
                    // If the invoked method returns something other than an Outcome, the
                    // ClassCastException is routed through failure like the invocation errors.
                    outcome = (Outcome) result;
                } catch (Throwable thrown) {
                    failure = thrown;
                    break invocation;
                }
                String androidId = ResultConverter.convert(outcome, "");
                int next = AndroidIdProvider.guardCounter + 25;
                guardCounterShadow = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return androidId;
            }
            // Rethrowing the cause surfaces the target's original exception. Failures without a
            // cause, such as the cast error, are rethrown as they are.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Lets checked throwables escape unwrapped even though getAndroidId declares no
            // exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original object is thrown; the RuntimeException return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
