/*
 * Fetches one device location under a time limit. An instance carries a location source, a
 * SpecialPermissionUtil, a cancellable flag and a timeout. requestLocation takes the requester and
 * a timeout from its args array and hashes six ints to pick one of two paths. Each path wraps the
 * requester in a callback, finds a static six-parameter method (cached, or resolved by
 * reflection), invokes it and converts the returned LocationOutcome into a Location. Static
 * counters are advanced on the way out.
 */
package com.zalmeza.android.fpjs_pro_internal;

import android.location.Location;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;

public final class LocationRequester {

    public final SpecialPermissionUtil options;

    public final boolean cancellable;

    public final LocationService source;

    /**
     * Set at construction, but requestLocation takes its timeout from args[1] rather than from
     * this field.
     */
    public final long timeoutMillis;

    public static int stateE = 0;

    public static int stateF = 1;

    public static int callCount;

    public static int cachedThreadId;

    public LocationRequester(
        LocationService source,
        SpecialPermissionUtil options,
        boolean cancellable,
        long timeoutMillis
    ) {
        this.source = source;
        this.options = options;
        this.cancellable = cancellable;
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * Reads Process.myTid() only when callCount is a multiple of 6292291, which includes the first
     * call at count 0, and otherwise returns cachedThreadId; for example, calls 1 to 6292290 all
     * reuse the id read on call 0, whatever thread calls.
     */
    public static int getThreadId() {
        int counter = callCount;
        int slot = counter % 6292291;
        callCount = counter + 1;
        if (slot != 0) {
            return cachedThreadId;
        } else {
            return (cachedThreadId = android.os.Process.myTid());
        }
    }

    // Requests a location through a reflectively resolved call; invocation failures are unwrapped.
    public static Location requestLocation(
        Object[] args,
        int first,
        int second,
        int third,
        int fourth,
        int fifth,
        int sixth
    ) {
        try {
            // secondNotFifth is second & ~fifth, and mixed adds the bits common to fifth and
            // fourth; these feed the branch computation below.
            int secondNotFifth = ~(~second | fifth);
            int mixed = ~(~fifth | ~fourth) | secondNotFifth;
            int fifthOrFourth = fifth | fourth;
            int hash = androidx.datastore.preferences.protobuf.i0.c(third, -2104995841, -39394691 * first + (fifth + fourth + sixth));
            int branch = androidx.datastore.preferences.protobuf.i0.e(hash, -1450508288,
                    third * 1996616689 + (1055723859 * first + (1773845519 * sixth
                    + (fifthOrFourth * 613 + (mixed * 613 + (secondNotFifth * -613 + (fourth * 1773844906 + (fifth * 1773844906 - 1404835566))))))),
                    -778371072,
                    -289079296 * hash + (-319553536 * third + (-1529085952 * first + (-754188288 * sixth + (1126725195 * fifthOrFourth
                    + (mixed * 1126725195 + (-1126725195 * secondNotFifth + (-1880913482 * fourth + (fifth * -1880913482 + 198443008)))))))));
            // Goes into the int-typed fifth call argument, next to two false flags and a null last
            // argument.
            Integer defaultsMask = 6;
            Throwable failure;
            // The labelled block lets both paths share one failure exit: a caught invocation error
            // is stored in failure, and break resolve jumps to the code after the block.
            resolve: {
                // Only a branch value of exactly 1 takes the TimedLocationCallback path below;
                // every other value builds a LocationCallbackAdapter here.
                if (branch != 1) {
                    // args[0] must be the LocationRequester and args[1] any Number, read as a
                    // long; other types throw ClassCastException, which the outer catch rethrows.
                    LocationRequester req = (LocationRequester) args[0];
                    long timeout = ((Number) args[1]).longValue();
                    LocationCallbackAdapter adapter = new LocationCallbackAdapter(req);
                    LocationOutcome outcome;
                    try {
                        Object[] callArgs = new Object[6];
                        callArgs[5] = null;
                        callArgs[4] = defaultsMask;
                        callArgs[3] = adapter;
                        // The slot order matches paramTypes: long, boolean, boolean, Function1,
                        // int, Object.
                        callArgs[1] = callArgs[2] = Boolean.FALSE;
                        callArgs[0] = timeout;
                        // A Method cached under a fixed key is reused, and only on a miss is it
                        // resolved with the parameter types built below.
                        Object method = MethodResolver.cached(1891373281);
                        if (method == null) {
                            int offset = 812 - TextUtils.indexOf("", "", 0);
                            int length = (android.os.Process.myTid() >> 22) + 52;
                            double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char flag = (char) (quartSec > 0.0 ? 1
                                    : quartSec == 0.0 ? 0 : -1);
                            Class[] paramTypes = new Class[6];
                            Class<Long> longType = long.class;
                            Class<Boolean> booleanType = boolean.class;
                            Class<Integer> intType = int.class;
                            paramTypes[0] = longType;
                            paramTypes[1] = booleanType;
                            paramTypes[2] = booleanType;
                            paramTypes[3] = Function1.class;
                            paramTypes[4] = intType;
                            paramTypes[5] = Object.class;
                            method = MethodResolver.resolve(offset, length, flag, 13211822, "vD14832N6715", paramTypes);
                        }
                        // The method is invoked as static with a null receiver; an exception
                        // thrown inside it arrives as InvocationTargetException.
                        outcome = (LocationOutcome) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break resolve;
                    }
                    Location location = vD14832N6715.vD14832N6715(outcome, null);
                    int current = LocationRequester.stateE;
                    // ((a | b) << 1) - (a ^ b) equals a + b, so stateF becomes (stateE + 105) %
                    // 128; for example, stateE 0 gives 105.
                    LocationRequester.stateF = (((current | 0x69) << 1) - (current ^ 0x69)) % 128;
                    return location;
                }
                LocationRequester req = (LocationRequester) args[0];
                long timeout = ((Number) args[1]).longValue();
                // On this path the timeout goes into the callback as well as into slot 0.
                TimedLocationCallback callback = new TimedLocationCallback(req, timeout);
                LocationOutcome outcome;
                try {
                    Object[] callArgs = new Object[6];
                    callArgs[5] = null;
                    callArgs[4] = defaultsMask;
                    callArgs[3] = callback;
                    callArgs[1] = callArgs[2] = Boolean.FALSE;
                    callArgs[0] = timeout;
                    Object method = MethodResolver.cached(1891373281);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        // Here offset is 813 minus the sign of the zoom-controls timeout, and flag
                        // is the sign of the global-action-key timeout minus one, cast to char.
                        int offset = 813 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                        int length = Gravity.getAbsoluteGravity(0, 0) + 52;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char flag = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                        Class[] paramTypes = new Class[6];
                        Class<Long> longType = long.class;
                        Class<Boolean> booleanType = boolean.class;
                        Class<Integer> intType = int.class;
                        paramTypes[0] = longType;
                        paramTypes[1] = booleanType;
                        paramTypes[2] = booleanType;
                        paramTypes[3] = Function1.class;
                        paramTypes[4] = intType;
                        paramTypes[5] = Object.class;
                        method = MethodResolver.resolve(offset, length, flag, 13211822, "vD14832N6715", paramTypes);
                    }
                    outcome = (LocationOutcome) ((Method) method).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break resolve;
                }
                Location location = vD14832N6715.vD14832N6715(outcome, null);
                int current = LocationRequester.stateF;
                // (a ^ b) + 2(a & b) equals a + b, so stateE becomes (stateF + 53) % 128; for
                // example, stateF 1 gives 54.
                LocationRequester.stateE = ((current ^ 0x35) + ((current & 0x35) << 1)) % 128;
                return location;
            }
            // InvocationTargetException carries the invoked method's own exception as its cause,
            // so that cause is thrown in place of the wrapper; a throwable with no cause is thrown
            // itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * stateE is first set to (stateF + 113) % 128 and then overwritten with (stateF + 77) % 128,
     * so only the second value remains.
     */
    public static final LocationService getSource(LocationRequester requester) {
        int current = stateF;
        stateE = ((current & 0x71) + (current | 0x71)) % 128;
        LocationService serviceOriginal = requester.source;
        stateE = (current + 77) % 128;

        return serviceOriginal;
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
