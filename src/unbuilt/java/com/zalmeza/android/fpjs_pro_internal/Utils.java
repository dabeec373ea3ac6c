/*
 * Static helpers used across the package. The JSON readers run each org.json call inside a kotlin
 * Result and return null when it throws. decryptBlock and deriveSeedArray are self-contained
 * integer routines. checkLocation sends a MockLocationCheck through the reflective runner also
 * used by PermissionHelper.queryItems, and maxDifference summarises a list of TimedEntry items.
 * The opIndex fields are shared counters rewritten by several methods here and also read and
 * written by DeviceIdProvider.getDeviceId.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.location.Location;
import android.os.SystemClock;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public abstract class Utils {
    public static int opIndexA = 0;
    public static int opIndexB = 1;
    public static int opIndexF = 1;
    public static int opIndexG;
    public static int opIndexH = 1;
    public static int scratchE;
    public static int tidCallCount;
    public static int cachedThreadId;

    // Re-reads the thread id only once every 7600014 calls.
    public static int getThreadId() {
        // tidCallCount starts at 0, so the first call reads myTid. Between refreshes, every caller
        // on any thread gets the id stored by the last refresh.
        int call = tidCallCount;
        int throttle = call % 7600014;
        tidCallCount = call + 1;
        if (throttle == 0) {
            cachedThreadId = android.os.Process.myTid();
            return cachedThreadId;
        } else {
            return cachedThreadId;
        }
    }

    /**
     * Swaps pairs from both ends in place. For an odd length the middle element stays, and an
     * empty array is left as is.
     */
    public static void reverseArray(int[] arr) {
        for (int i = 0; i < arr.length / 2; ++i) {
            int tmp = arr[i];
            arr[i] = arr[arr.length - i - 1];
            arr[arr.length - i - 1] = tmp;
        }
    }

    /**
     * System.currentTimeMillis is captured in a Result and then passed through
     * ResultMapper.unwrapResult and ByteUtils.checkValue, whose output is cast to Long.
     */
    public static final Long currentTimeMillisSafe() {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(System.currentTimeMillis());
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(error));
        }
        return (Long) ByteUtils.checkValue(ResultMapper.unwrapResult(result));
    }

    /**
     * A missing key, a JSON null or a value org.json cannot read as a long makes getLong throw,
     * and that exception becomes null.
     */
    public static final Long getLongOrNull(String key, JSONObject json) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(json.getLong(key));
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(error));
        }
        return (Long) (result instanceof Result.Failure ? null : result);
    }

    /**
     * Runs a Blowfish-style Feistel network over one 64-bit block given as two 32-bit halves.
     * When [forward] is false the sub-keys are applied in reverse order.
     * The result is written to the two-element [output] buffer.
     */
    public static void decryptBlock(int left, int right, boolean forward, int rounds, int[] subKeys, int[][] sBoxes, int[] output) {
        // Reverse order is obtained by reversing subKeys in place; the second reverseArray below
        // restores it, so the caller's array is changed only during the call.
        if (!forward) {
            reverseArray(subKeys);
        }
        int round = 0;
        while (round < rounds) {
            // subKeys needs at least rounds + 2 entries: one per round plus the final pair. Each
            // S-box is indexed by one byte of mixed, so it must hold 256 entries.
            int mixed = left ^ subKeys[round];
            int sum = sBoxes[0][mixed >>> 24] + sBoxes[1][mixed >>> 16 & 0xff];
            // The round function is ((S0 + S1) ^ S2) + S3 over the four bytes of mixed, from high
            // to low. The halves then swap, with mixed becoming the new right.
            left = right ^ (sBoxes[2][mixed >>> 8 & 0xff] ^ sum) + sBoxes[3][mixed & 0xff];
            round++;
            right = mixed;
        }
        // The loop leaves the halves swapped, so the last two sub-keys are applied to them
        // crosswise. The output order below undoes the swap.
        int outLeft = left ^ subKeys[subKeys.length - 2];
        int outRight = right ^ subKeys[subKeys.length - 1];
        if (!forward) {
            reverseArray(subKeys);
        }
        output[0] = outRight;
        output[1] = outLeft;
    }

    public static final boolean checkLocation(Location location) {
        try {
            MockLocationCheck check = new MockLocationCheck(location);
            Boolean fallback;
            OperationResult result;
            try {
                Object[] args = new Object[6];
                args[5] = null;
                args[4] = 7;
                args[3] = check;
                fallback = Boolean.FALSE;
                args[2] = fallback;
                args[1] = fallback;
                args[0] = 0L;
                // Same ReflectionCache key and runner as PermissionHelper.queryItems.
                Object method = ReflectionCache.get(1891373281);
                if (method == null) {
                    // A pid below 2^22 shifts to 0, giving offset 812. A non-negative thread time
                    // gives length 52, and indexOf on an empty string returns -1, so the char is
                    // 0.
                    int offset = 812 - (android.os.Process.myPid() >> 22);
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    int length = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 51;
                    char flag = (char) (TextUtils.indexOf("", '0') + 1);
                    Class[] types = new Class[6];
                    types[0] = long.class;
                    Class<Boolean> booleanType = boolean.class;
                    Class<Integer> intType = int.class;
                    types[1] = booleanType;
                    types[2] = booleanType;
                    types[3] = Function1.class;
                    types[4] = intType;
                    types[5] = Object.class;
                    method = ReflectionCache.lookup(offset, length, flag, 13211822, "vD14832N6715", types);
                }
                result = (OperationResult) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // FALSE is both the flag argument and the fallback handed to ByteUtils.valueOrDefault.
            return (Boolean) ByteUtils.valueOrDefault(result, fallback);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Android's org.json also accepts the strings "true" and "false" here. Anything else, or a
     * missing key, gives null.
     */
    public static final Boolean getBooleanOrNull(String key, JSONObject json) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(json.getBoolean(key));
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(error));
        }
        return (Boolean) (result instanceof Result.Failure ? null : result);
    }

    /**
     * seeds[0] joins the two halves as unsigned 32-bit parts. For example, high 0 and low -1 give
     * 4294967295, not -1, because the mask stops sign extension.
     */
    public static long[] deriveSeedArray(int high, int low) {
        long[] seeds = new long[4];
        seeds[0] = low & 0xffffffffL | (high & 0xffffffffL) << 32;
        for (int i = 1; i < 4; i++) {
            long previous = seeds[i - 1];
            // Each next value is (prev ^ (prev >> 30)) * 1812433253 + i, with wrapping 64-bit
            // multiplication and a signed shift. For example, a first value of 1 gives a second
            // value of 1812433254.
            seeds[i] = (previous ^ previous >> 30) * 1812433253L + i;
        }
        return seeds;
    }

    /**
     * Uses get rather than getString, so a number or boolean stored under the key yields null
     * instead of being converted to text.
     */
    public static final String getStringOrNull(String key, JSONObject json) {
        Object fallback = null;
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            Object obj = json.get(key);
            result = Result.constructor_impl(obj instanceof String ? (String) obj : null);
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(error));
        }
        return (String) (!(result instanceof Result.Failure) ? result : fallback);
    }

    /**
     * org.json coerces numbers here, so a stored 12.7 yields 12. A missing key or an unparsable
     * value gives null.
     */
    public static final Integer getIntOrNull(String key, JSONObject json) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(json.getInt(key));
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(error));
        }
        return (Integer) (result instanceof Result.Failure ? null : result);
    }

    // The selector arguments choose between counting entries with a value and
    // returning endTime - startTime of the entry with the latest endTime.
    public static Number maxDifference(Object[] args, int selA, int selB, int selC, int selD, int selE, int selF) {
        int notE = ~selE;
        int maskA = ~selB | notE;
        int maskB = ~selF | ~maskA;
        int maskC = selB | notE;
        int maskD = ~(maskA | selF);
        int mix = androidx.datastore.preferences.protobuf.i0.c(selC, -1519595880, 1075552530 * selA + (selE + selF + selD));
        int mode = androidx.datastore.preferences.protobuf.i0.e(mix, -1244921856,
                selC * -1855850104 + (selA * 1710852742 + (selD * 251837547
                + (maskD * 937 + (maskC * -937 + (maskB * 937 + (selF * 251838484 + (selE * 251836610 + 257048825))))))),
                -1300496384,
                1415839744 * mix + (1111490560 * selC + (-189792256 * selA + (-1583874048 * selD + (-533101253 * maskD
                + (533101253 * maskC + (maskB * -533101253 + (-2116975300 * selF + (-1050772794 * selE - 1639710720)))))))));
        // The counting mode returns a boxed Integer and the other mode a Long, so callers must
        // read the result as a Number.
        int count = 0;
        if (mode != 1) {
            List list = (List) args[0];
            int indexG = opIndexG;
            opIndexH = ((indexG & 0x47) + (indexG | 0x47)) % 128;
            Iterable entries = list;
            counting: {
                if (entries instanceof Collection) {
                    int step = (indexG ^ 0x57) + ((indexG & 0x57) << 1);
                    opIndexH = step % 128;
                    if (step % 2 == 0) {
                        ((Collection) entries).isEmpty();
                        throw null;
                    }
                    // An empty collection skips the loop, so counting mode returns 0.
                    if (((Collection) entries).isEmpty()) {
                        break counting;
                    }
                }
                for (TimedEntry entry : (Iterable<TimedEntry>) entries) {
                    if (entry.value != null) {
                        int step = (opIndexH + 97) % 128;
                        opIndexG = step;
                        // (a & b) + (a | b) and ((a | b) << 1) - (a ^ b) both equal a + b. So
                        // count first gains 0x44 (68) and then 0xffffffbd (-67): for example, 5
                        // becomes 73 and then 6.
                        int bumped = (count & 0x44) + (count | 0x44);
                        count = ((bumped | 0xffffffbd) << 1) - (bumped ^ 0xffffffbd);
                        // A count wrapping past Integer.MAX_VALUE turns negative and is reported
                        // through CollectionsKt.throwCountOverflow.
                        if (count < 0) {
                            opIndexH = (((step | 0x31) << 1) - (step ^ 0x31)) % 128;
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
            }
            int currentG = opIndexG;
            int step = (currentG & 3) + (currentG | 3);
            opIndexH = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return count;
        }
        List list = (List) args[0];
        opIndexH = (opIndexG + 53) % 128;
        Iterator iterator = list.iterator();
        Object latest;
        if (!iterator.hasNext()) {
            int indexH = opIndexH;
            opIndexG = (((indexH | 0x7d) << 1) - (indexH ^ 0x7d)) % 128;
            latest = null;
        } else {
            latest = iterator.next();
            int step;
            if (!iterator.hasNext()) {
                int indexH = opIndexH;
                int next = (((indexH | 0x3b) << 1) - (indexH ^ 0x3b)) % 128;
                opIndexG = next;
                step = (next & 0x49) + (next | 0x49);
            } else {
                Number end = ((TimedEntry) latest).endTime;
                // A null endTime counts as 0 when comparing, and only a strictly larger end
                // replaces the pick, so ties keep the earliest entry.
                long maxEnd = end != null ? end.longValue() : 0L;
                do {
                    Object candidate = iterator.next();
                    Number candidateEnd = ((TimedEntry) candidate).endTime;
                    long candidateValue;
                    if (candidateEnd != null) {
                        candidateValue = candidateEnd.longValue();
                    } else {
                        candidateValue = 0L;
                    }
                    if (maxEnd < candidateValue) {
                        latest = candidate;
                        maxEnd = candidateValue;
                    }
                } while (iterator.hasNext());
                step = opIndexG + 103;
            }
            opIndexH = step % 128;
        }
        TimedEntry entry = (TimedEntry) latest;
        // An empty list, or a picked entry lacking endTime or startTime, falls through to 0L. For
        // example, endTime 500 and startTime 200 return 300.
        if (entry != null) {
            opIndexG = (opIndexH + 85) % 128;
            Number end = entry.endTime;
            Number difference;
            if (end != null) {
                long endValue = end.longValue();
                Number start = entry.startTime;
                if (start != null) {
                    opIndexG = (opIndexH + 123) % 128;
                    difference = endValue - start.longValue();
                    opIndexG = (opIndexH + 27) % 128;
                } else {
                    difference = null;
                }
            } else {
                difference = null;
            }
            if (difference != null) {
                long value = difference.longValue();
                int indexG = opIndexG;
                int step = (indexG & 0x5b) + (indexG | 0x5b);
                opIndexH = step % 128;
                if (step % 2 == 0) {
                    throw null;
                }
                return value;
            }
        }
        return 0L;
    }

    /**
     * Passes the bytes, an empty string and HexFormatter.byteToHex to ArraysKt.H. Only the
     * opIndexA counter changes here.
     */
    public static final String toHexString(byte[] bytes) {
        opIndexA = (opIndexB + 37) % 128;
        String hex = ArraysKt.H(bytes, "", HexFormatter.byteToHex, 30);
        opIndexA = (opIndexB + 21) % 128;
        return hex;
    }

    /**
     * Rethrows any Throwable unchanged and unchecked, since the cast to T is erased.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
