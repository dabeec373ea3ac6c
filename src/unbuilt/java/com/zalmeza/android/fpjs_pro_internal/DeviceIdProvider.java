/*
 * Produces a device identifier by reading the DRM deviceUniqueId property through MediaDrm,
 * hashing it with SHA-256 and returning the hash as hex text. readStringProperty is the
 * array-based entry point. Depending on its six selector ints, it either calls getDeviceId
 * directly or wraps the provider in a DeviceIdTask and runs it through a static method found by
 * reflection; in that case a failed Result becomes null. A throttled uptime cache and four static
 * counters are class-wide state rewritten by these calls.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.media.MediaDrm;
import android.os.Build;
import android.os.SystemClock;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.UUID;

import kotlin.Result;
import kotlin.jvm.functions.Function0;

public final class DeviceIdProvider {
    public static int counterA;
    /**
     * Last SystemClock.uptimeMillis reading, cast to int, which is handed back unchanged between
     * refreshes.
     */
    public static int uptimeCache;
    public static int stateC;
    public static int stateD = 1;

    public DeviceIdProvider() {
    }

    public DeviceIdProvider(int variant) {
    }

    // Re-reads the uptime only once every 9489146 calls.
    public static int currentUptime() {
        // counterA starts at 0, so the first call refreshes the cache. The next refresh comes when
        // the counter reaches 9489146, giving a remainder of 0 again.
        int v = counterA;
        int result = v % 9489146;
        counterA = v + 1;
        if (result == 0) {
            // uptimeMillis is a long, and the cast keeps only its low 32 bits, so the cached value
            // turns negative after about 24.8 days of uptime.
            uptimeCache = (int) SystemClock.uptimeMillis();
            return uptimeCache;
        } else {
            return uptimeCache;
        }
    }

    /**
     * Opens a MediaDrm session for the fixed scheme UUID, reads its deviceUniqueId bytes and
     * releases the session. It then returns Utils.toHexString of their SHA-256 digest.
     */
    public static String getDeviceId() {
        try {
            // Widevine DRM scheme
            UUID uuid = new UUID(-1301668207276963122L, -6645017420763422227L);
            MediaDrm mediaDrm = new MediaDrm(uuid);
            // An unsupported scheme or an unreadable property surfaces as an exception, which the
            // outer catch rethrows unchanged.
            byte[] deviceUniqueId = mediaDrm.getPropertyByteArray("deviceUniqueId");
            stateD = (stateC + 81) % 128;
            // Both branches release the session before hashing, so the MediaDrm object is not held
            // while the digest is computed.
            if (Build.VERSION.SDK_INT >= 28) {
                stateD = (stateC + 21) % 128;
                mediaDrm.release();
            } else {
                mediaDrm.release();
                int currentD = stateD;
                int step = (currentD & 0x4f) + (currentD | 0x4f);
                stateC = step % 128;
                if (step % 2 != 0) {
                    int unused = 80 / 0;
                }
            }
            // The digest is 32 bytes whatever the length of deviceUniqueId, so the returned id has
            // a fixed size.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(deviceUniqueId);
            byte[] hash = messageDigest.digest();
            int step = Utils.opIndexA + 97;
            Utils.opIndexB = step % 128;
            int parity = step % 2;
            String hexVal = Utils.toHexString(hash);
            if (parity == 0) {
                int unused = 70 / 0;
            }
            int indexA = Utils.opIndexA;
            Utils.opIndexB = (((indexA | 0x17) << 1) - (indexA ^ 0x17)) % 128;
            int currentD = stateD;
            int finalStep = (currentD ^ 0x35) + ((currentD & 0x35) << 1);
            stateC = finalStep % 128;
            if (finalStep % 2 != 0) {
                throw null;
            }
            return hexVal;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // The selector arguments choose between reading the id directly and running it through the reflective task runner.
    public static String readStringProperty(Object[] args, int selA, int selB, int selC, int selD, int selE, int selF) {
        try {
            int notE = ~selE;
            int notA = ~selA;
            int maskA = notE | selB;
            int maskB = ~(notE | notA) | ~maskA | ~(notA | selB);
            int maskC = ~(selB | selA) | ~(notE | selA);
            int maskD = maskA | notA;
            int mix = androidx.datastore.preferences.protobuf.i0.c(selF, -695401848, 988256597 * selD + (selB + selE + selC));
            // The selectors and the four masks derived from them go through i0.c and i0.e. Only
            // whether the final value equals 1 matters: if it does not, the id is computed here on
            // the calling thread.
            if (androidx.datastore.preferences.protobuf.i0.e(mix, -418185216,
                    1127043160 * selF + (1512018807 * selD + (-1367684709 * selC
                    + (maskD * 286 + (maskC * -286 + (maskB * -286 + (selE * -1367684423 + (-1367684995 * selB + 376186498))))))),
                    1903099904,
                    1273561088 * mix + (1063256064 * selF + (479985664 * selD + (-1171521536 * selC + (-291357638 * maskD
                    + (291357638 * maskC + (maskB * 291357638 + (-1462879173 * selE + (-880163897 * selB - 1270611968)))))))))
                    != 1) {
                DeviceIdProvider provider = (DeviceIdProvider) args[0];
                int currentC = stateC;
                int step = (currentC ^ 0x13) + ((currentC & 0x13) << 1);
                stateD = step % 128;
                if (step % 2 == 0) {
                    getDeviceId();
                    throw null;
                }
                return getDeviceId();
            }
            DeviceIdProvider provider = (DeviceIdProvider) args[0];
            DeviceIdTask task = new DeviceIdTask(provider);
            Object value;
            try {
                // The argument order must match the types array built on a cache miss: a long 0,
                // two false flags, the task as Function0, the int 7 and a null Object. A mismatch
                // makes the reflective invoke fail.
                Object[] callArgs = new Object[6];
                callArgs[5] = null;
                callArgs[4] = 7;
                callArgs[3] = task;
                callArgs[1] = callArgs[2] = Boolean.FALSE;
                callArgs[0] = 0L;
                // The resolved Method is memoised in ReflectionCache under this key, so the lookup
                // inputs below are computed only on a cache miss.
                Object method = ReflectionCache.get(315472261);
                if (method == null) {
                    long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                    // offset is 1501 minus the sign of the realtime clock, which gives 1500
                    // whenever that clock is positive. length is likewise 52 minus the sign of the
                    // packed position.
                    int offset = 1501 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1);
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    int length = 52 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                    char marker = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    Class[] types = new Class[6];
                    Class<Long> longType = long.class;
                    Class<Boolean> booleanType = boolean.class;
                    Class<Integer> intType = int.class;
                    types[0] = longType;
                    types[1] = booleanType;
                    types[2] = booleanType;
                    types[3] = Function0.class;
                    types[4] = intType;
                    types[5] = Object.class;
                    method = ReflectionCache.lookup(offset, length, marker, 1656238538, "setPivotYN16904", types);
                }
                // The target is static, hence the null receiver. Any exception carrying a cause is
                // replaced by that cause, so callers see the task's own exception.
                value = ((Method) method).invoke(null, callArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Result.Companion companion = Result.Companion;
            // A Result.Failure from the task maps to null, so an unreadable id makes this path
            // return null rather than throw.
            if (value instanceof Result.Failure) {
                int step = stateC + 11;
                stateD = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                value = null;
            }
            String str = (String) value;
            int step = stateD + 63;
            stateC = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return str;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable without wrapping it. The cast to T is erased, so checked exceptions
     * pass through without a throws clause at the call sites.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
