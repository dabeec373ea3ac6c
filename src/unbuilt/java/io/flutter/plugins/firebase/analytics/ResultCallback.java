/*
 * Converts the outcome of a finished call, passed in as a Kotlin Result, into one list and hands
 * it to reply.h. The only entry point is invoke, and it reads the two final fields set by the
 * constructor and changes nothing. caseIndex picks one of twenty-five numbered branches (0 to 24)
 * or the default branch. Each branch checks for a Throwable first and builds a three-element error
 * list, or else passes the success value through o.h with a cast chosen by that branch. Every
 * branch calls reply.h exactly once and then returns Unit.INSTANCE.
 */
package io.flutter.plugins.firebase.analytics;

import android.util.Log;

import io.flutter.embedding.engine.systemchannels.n;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.o;
import kotlin.jvm.functions.Function1;
import kotlin.l;

// Sends a call's Result to the reply: the wrapped value on success, or the error details on failure.
// caseIndex selects which call (and which error and value types) this instance handles.
public final class ResultCallback implements Function1 {
    /**
     * Read only inside invoke. Values 0 to 24 have their own case, and any other value, including
     * a negative one, falls through to the default branch.
     */
    public final int caseIndex;
    /**
     * Receives the single list built by each invocation, through its h method. The same reply
     * object is reused if invoke is called more than once.
     */
    public final n reply;

    /**
     * The argument order is reply first and caseIndex second, which is the reverse of the field
     * order. Callers must match this constructor signature.
     */
    public ResultCallback(n reply, int caseIndex) {
        this.caseIndex = caseIndex;
        this.reply = reply;
    }

    /**
     * Implements the one-argument Function1 contract: obj must be a boxed kotlin.Result, or the
     * cast below throws ClassCastException. The return value is always Unit.INSTANCE, whichever
     * branch runs, so callers can learn nothing from it.
     */
    @Override
    public final Object invoke(Object obj) {
        // Copied into a local once so that the switch reads a single value for the whole call.
        int caseIndex = this.caseIndex;
        // Held in a local because every branch ends by returning this same singleton.
        Unit unit = Unit.INSTANCE;
        // The Result arrives boxed as Object, and its wrapped content is read through result.a in
        // each branch.
        Result result = (Result) obj;
        // Branches differ in only two ways: which exception type gets its fields a and b copied
        // straight into the list, and which type the success value is cast to. The rest of each
        // branch follows one shared pattern.
        switch (caseIndex) {
            case 0: {
                // Result.exceptionOrNull_impl returns the Throwable when the Result holds a
                // failure, and null on success. That null check decides between the two reply
                // shapes.
                Throwable error = Result.exceptionOrNull_impl(result.a);
                n reply = this.reply;
                // A failure always produces a list of three elements. The elements come from
                // fields a and b of the exception type checked here, or from the generic fallback.
                if (error != null) {
                    // For example, an f with a = "x" and b = "y" gives ["x", "y", null]. Any other
                    // exception uses the fallback. An IllegalStateException("boom") gives
                    // ["IllegalStateException", "java.lang.IllegalStateException: boom", the value
                    // of a.l]. a.l receives "Cause: ", getCause() (null here), ", Stacktrace: "
                    // and the Log.getStackTraceString text.
                    reply.h(error instanceof f ? (List) CollectionsKt.listOf(((f) error).a, ((f) error).b, (String) null) : (List) CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), com.google.android.gms.internal.mlkit_common.a.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                } else {
                    // On success, result.a is the value itself rather than a failure holder.
                    Object value = result.a;
                    // If the value is an instance of l, it is replaced with null. An l therefore
                    // never reaches the cast below, where it would throw ClassCastException.
                    if (value instanceof l) {
                        value = null;
                    }
                    // Only a Long or null can pass this cast. Any other type throws
                    // ClassCastException before reply.h is reached, and in that case no reply is
                    // sent.
                    reply.h(o.h((Long) value));
                }
                // Returning here ends the case, so no later branch can run and send a second
                // reply.
                return unit;
            }
            // Uses f for typed errors, like case 0. Its success path never reads the value.
            case 1: {
                Throwable error = Result.exceptionOrNull_impl(result.a);
                n reply = this.reply;
                if (error != null) {
                    reply.h(error instanceof f ? (List) CollectionsKt.listOf(((f) error).a, ((f) error).b, (String) null) : (List) CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), com.google.android.gms.internal.mlkit_common.a.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                } else {
                    // The success result is ignored, and o.h always receives null here. A
                    // value-less completion therefore replies the same way whatever the Result
                    // held.
                    reply.h(o.h(null));
                }
                return unit;
            }
            // Cases 2 through 8 all follow case 1 exactly: f for typed errors, and o.h(null) on
            // success.
            case 2: {
                Throwable error = Result.exceptionOrNull_impl(result.a);
                n reply = this.reply;
                if (error != null) {
                    reply.h(error instanceof f ? (List) CollectionsKt.listOf(((f) error).a, ((f) error).b, (String) null) : (List) CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), com.google.android.gms.internal.mlkit_common.a.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                } else {
                    reply.h(o.h(null));
                }
                return unit;
            }
            case 3: {
                Throwable error = Result.exceptionOrNull_impl(result.a);
                n reply = this.reply;
                if (error != null) {
                    reply.h(error instanceof f ? (List) CollectionsKt.listOf(((f) error).a, ((f) error).b, (String) null) : (List) CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), com.google.android.gms.internal.mlkit_common.a.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                } else {
                    reply.h(o.h(null));
                }
                return unit;
            }
            case 4: {
                Throwable error = Result.exceptionOrNull_impl(result.a);
                n reply = this.reply;
                if (error != null) {
                    reply.h(error instanceof f ? (List) CollectionsKt.listOf(((f) error).a, ((f) error).b, (String) null) : (List) CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), com.google.android.gms.internal.mlkit_common.a.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                } else {
                    reply.h(o.h(null));
                }
                return unit;
            }
            case 5: {
                Throwable error = Result.exceptionOrNull_impl(result.a);
                n reply = this.reply;
                if (error != null) {
                    reply.h(error instanceof f ? (List) CollectionsKt.listOf(((f) error).a, ((f) error).b, (String) null) : (List) CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), com.google.android.gms.internal.mlkit_common.a.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                } else {
                    reply.h(o.h(null));
                }
                return unit;
            }
            // Same handling as cases 1 to 5. Only caseIndex 6 reaches this code.
            case 6: {
                Throwable error = Result.exceptionOrNull_impl(result.a);
                n reply = this.reply;
                if (error != null) {
                    reply.h(error instanceof f ? (List) CollectionsKt.listOf(((f) error).a, ((f) error).b, (String) null) : (List) CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), com.google.android.gms.internal.mlkit_common.a.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                } else {
                    reply.h(o.h(null));
                }
                return unit;
            }
            case 7: {
                Throwable error = Result.exceptionOrNull_impl(result.a);
                n reply = this.reply;
                if (error != null) {
                    reply.h(error instanceof f ? (List) CollectionsKt.listOf(((f) error).a, ((f) error).b, (String) null) : (List) CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), com.google.android.gms.internal.mlkit_common.a.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                } else {
                    reply.h(o.h(null));
                }
                return unit;
            }
            case 8: {
                Throwable error = Result.exceptionOrNull_impl(result.a);
                n reply = this.reply;
                if (error != null) {
                    reply.h(error instanceof f ? (List) CollectionsKt.listOf(((f) error).a, ((f) error).b, (String) null) : (List) CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), com.google.android.gms.internal.mlkit_common.a.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                } else {
                    reply.h(o.h(null));
                }
                return unit;
            }
            // Keeps f for errors but returns a value: the success value must be a String or null
            // after the l check.
            case 9: {
                Throwable error = Result.exceptionOrNull_impl(result.a);
                n reply = this.reply;
                if (error != null) {
                    reply.h(error instanceof f ? (List) CollectionsKt.listOf(((f) error).a, ((f) error).b, (String) null) : (List) CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), com.google.android.gms.internal.mlkit_common.a.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                } else {
                    // Same l-to-null step as case 0, applied before the String cast.
                    Object value = result.a;
                    if (value instanceof l) {
                        value = null;
                    }
                    // A value that is neither a String nor null throws ClassCastException here.
                    reply.h(o.h((String) value));
                }
                return unit;
            }
            // Cases 10 and 11 return to the value-less f pattern, replying with o.h(null).
            case 10: {
                Throwable error = Result.exceptionOrNull_impl(result.a);
                n reply = this.reply;
                if (error != null) {
                    reply.h(error instanceof f ? (List) CollectionsKt.listOf(((f) error).a, ((f) error).b, (String) null) : (List) CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), com.google.android.gms.internal.mlkit_common.a.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                } else {
                    reply.h(o.h(null));
                }
                return unit;
            }
            // Case 11 is the last branch that checks for f. From case 12 onward, the typed-error
            // check uses a different class.
            case 11: {
                Throwable error = Result.exceptionOrNull_impl(result.a);
                n reply = this.reply;
                if (error != null) {
                    reply.h(error instanceof f ? (List) CollectionsKt.listOf(((f) error).a, ((f) error).b, (String) null) : (List) CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), com.google.android.gms.internal.mlkit_common.a.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                } else {
                    reply.h(o.h(null));
                }
                return unit;
            }
            // Cases 12 to 16 map typed errors of io.flutter.plugins.firebase.appcheck.e the same
            // way f is mapped above: its a, then its b, then null.
            case 12: {
                Throwable error = Result.exceptionOrNull_impl(result.a);
                n reply = this.reply;
                if (error != null) {
                    // An f thrown while caseIndex is 12 does not match this check. It takes the
                    // generic fallback and yields its simple class name, its toString and the a.l
                    // text.
                    reply.h(error instanceof io.flutter.plugins.firebase.appcheck.e ? (List) CollectionsKt.listOf(((io.flutter.plugins.firebase.appcheck.e) error).a, ((io.flutter.plugins.firebase.appcheck.e) error).b, (String) null) : (List) CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), com.google.android.gms.internal.mlkit_common.a.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                } else {
                    // Success value for case 12, checked against l and then cast to String, as in
                    // case 9.
                    Object value = result.a;
                    if (value instanceof l) {
                        value = null;
                    }
                    reply.h(o.h((String) value));
                }
                return unit;
            }
            // Cases 13 and 14 send o.h(null) on success and use the appcheck.e error mapping.
            case 13: {
                Throwable error = Result.exceptionOrNull_impl(result.a);
                n reply = this.reply;
                if (error != null) {
                    reply.h(error instanceof io.flutter.plugins.firebase.appcheck.e ? (List) CollectionsKt.listOf(((io.flutter.plugins.firebase.appcheck.e) error).a, ((io.flutter.plugins.firebase.appcheck.e) error).b, (String) null) : (List) CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), com.google.android.gms.internal.mlkit_common.a.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                } else {
                    reply.h(o.h(null));
                }
                return unit;
            }
            case 14: {
                Throwable error = Result.exceptionOrNull_impl(result.a);
                n reply = this.reply;
                if (error != null) {
                    reply.h(error instanceof io.flutter.plugins.firebase.appcheck.e ? (List) CollectionsKt.listOf(((io.flutter.plugins.firebase.appcheck.e) error).a, ((io.flutter.plugins.firebase.appcheck.e) error).b, (String) null) : (List) CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), com.google.android.gms.internal.mlkit_common.a.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                } else {
                    reply.h(o.h(null));
                }
                return unit;
            }
            // Cases 15 and 16 cast the success value to String, with the same l-to-null
            // replacement first.
            case 15: {
                Throwable error = Result.exceptionOrNull_impl(result.a);
                n reply = this.reply;
                if (error != null) {
                    reply.h(error instanceof io.flutter.plugins.firebase.appcheck.e ? (List) CollectionsKt.listOf(((io.flutter.plugins.firebase.appcheck.e) error).a, ((io.flutter.plugins.firebase.appcheck.e) error).b, (String) null) : (List) CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), com.google.android.gms.internal.mlkit_common.a.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                } else {
                    Object value = result.a;
                    if (value instanceof l) {
                        value = null;
                    }
                    reply.h(o.h((String) value));
                }
                return unit;
            }
            // Last branch that checks for appcheck.e.
            case 16: {
                Throwable error = Result.exceptionOrNull_impl(result.a);
                n reply = this.reply;
                if (error != null) {
                    reply.h(error instanceof io.flutter.plugins.firebase.appcheck.e ? (List) CollectionsKt.listOf(((io.flutter.plugins.firebase.appcheck.e) error).a, ((io.flutter.plugins.firebase.appcheck.e) error).b, (String) null) : (List) CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), com.google.android.gms.internal.mlkit_common.a.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                } else {
                    Object value = result.a;
                    if (value instanceof l) {
                        value = null;
                    }
                    reply.h(o.h((String) value));
                }
                return unit;
            }
            // Cases 17 to 21 check for io.flutter.plugins.googlesignin.e when mapping errors.
            case 17: {
                Throwable error = Result.exceptionOrNull_impl(result.a);
                n reply = this.reply;
                if (error != null) {
                    reply.h(error instanceof io.flutter.plugins.googlesignin.e ? (List) CollectionsKt.listOf(((io.flutter.plugins.googlesignin.e) error).a, ((io.flutter.plugins.googlesignin.e) error).b, (String) null) : (List) CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), com.google.android.gms.internal.mlkit_common.a.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                } else {
                    Object value = result.a;
                    if (value instanceof l) {
                        value = null;
                    }
                    // Only an io.flutter.plugins.googlesignin.d or null passes this cast.
                    reply.h(o.h((io.flutter.plugins.googlesignin.d) value));
                }
                return unit;
            }
            // Cases 18 and 19 reply with o.h(null) on success.
            case 18: {
                Throwable error = Result.exceptionOrNull_impl(result.a);
                n reply = this.reply;
                if (error != null) {
                    reply.h(error instanceof io.flutter.plugins.googlesignin.e ? (List) CollectionsKt.listOf(((io.flutter.plugins.googlesignin.e) error).a, ((io.flutter.plugins.googlesignin.e) error).b, (String) null) : (List) CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), com.google.android.gms.internal.mlkit_common.a.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                } else {
                    reply.h(o.h(null));
                }
                return unit;
            }
            case 19: {
                Throwable error = Result.exceptionOrNull_impl(result.a);
                n reply = this.reply;
                if (error != null) {
                    reply.h(error instanceof io.flutter.plugins.googlesignin.e ? (List) CollectionsKt.listOf(((io.flutter.plugins.googlesignin.e) error).a, ((io.flutter.plugins.googlesignin.e) error).b, (String) null) : (List) CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), com.google.android.gms.internal.mlkit_common.a.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                } else {
                    reply.h(o.h(null));
                }
                return unit;
            }
            // Case 20 returns a value and casts it to io.flutter.plugins.googlesignin.k.
            case 20: {
                Throwable error = Result.exceptionOrNull_impl(result.a);
                n reply = this.reply;
                if (error != null) {
                    reply.h(error instanceof io.flutter.plugins.googlesignin.e ? (List) CollectionsKt.listOf(((io.flutter.plugins.googlesignin.e) error).a, ((io.flutter.plugins.googlesignin.e) error).b, (String) null) : (List) CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), com.google.android.gms.internal.mlkit_common.a.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                } else {
                    Object value = result.a;
                    if (value instanceof l) {
                        value = null;
                    }
                    // A value of any other type throws ClassCastException here, so reply.h is
                    // never called.
                    reply.h(o.h((io.flutter.plugins.googlesignin.k) value));
                }
                return unit;
            }
            // Case 21 is the last googlesignin branch and is value-less.
            case 21: {
                Throwable error = Result.exceptionOrNull_impl(result.a);
                n reply = this.reply;
                if (error != null) {
                    reply.h(error instanceof io.flutter.plugins.googlesignin.e ? (List) CollectionsKt.listOf(((io.flutter.plugins.googlesignin.e) error).a, ((io.flutter.plugins.googlesignin.e) error).b, (String) null) : (List) CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), com.google.android.gms.internal.mlkit_common.a.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                } else {
                    reply.h(o.h(null));
                }
                return unit;
            }
            // Cases 22 to 24 check for io.flutter.plugins.imagepicker.e when mapping errors. Each
            // one returns a List on success.
            case 22: {
                Throwable error = Result.exceptionOrNull_impl(result.a);
                n reply = this.reply;
                if (error != null) {
                    reply.h(error instanceof io.flutter.plugins.imagepicker.e ? (List) CollectionsKt.listOf(((io.flutter.plugins.imagepicker.e) error).a, ((io.flutter.plugins.imagepicker.e) error).b, (String) null) : (List) CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), com.google.android.gms.internal.mlkit_common.a.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                } else {
                    Object value = result.a;
                    if (value instanceof l) {
                        value = null;
                    }
                    // The cast checks only that the value is a List, not the type of its elements,
                    // so a List of any content passes.
                    reply.h(o.h((List) value));
                }
                return unit;
            }
            // Handled the same way as case 22.
            case 23: {
                Throwable error = Result.exceptionOrNull_impl(result.a);
                n reply = this.reply;
                if (error != null) {
                    reply.h(error instanceof io.flutter.plugins.imagepicker.e ? (List) CollectionsKt.listOf(((io.flutter.plugins.imagepicker.e) error).a, ((io.flutter.plugins.imagepicker.e) error).b, (String) null) : (List) CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), com.google.android.gms.internal.mlkit_common.a.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                } else {
                    Object value = result.a;
                    if (value instanceof l) {
                        value = null;
                    }
                    reply.h(o.h((List) value));
                }
                return unit;
            }
            // Last numbered case. It is identical in shape to cases 22 and 23.
            case 24: {
                Throwable error = Result.exceptionOrNull_impl(result.a);
                n reply = this.reply;
                if (error != null) {
                    reply.h(error instanceof io.flutter.plugins.imagepicker.e ? (List) CollectionsKt.listOf(((io.flutter.plugins.imagepicker.e) error).a, ((io.flutter.plugins.imagepicker.e) error).b, (String) null) : (List) CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), com.google.android.gms.internal.mlkit_common.a.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                } else {
                    Object value = result.a;
                    if (value instanceof l) {
                        value = null;
                    }
                    reply.h(o.h((List) value));
                }
                return unit;
            }
            // Reached for every caseIndex outside 0 to 24. This branch has no typed-error check at
            // all.
            default: {
                Throwable error = Result.exceptionOrNull_impl(result.a);
                n reply = this.reply;
                if (error != null) {
                    // Every failure here takes the generic three-element form. Even an exception
                    // of one of the typed classes above is reported by its simple class name, its
                    // toString and the a.l text.
                    reply.h(CollectionsKt.listOf(error.getClass().getSimpleName(), error.toString(), com.google.android.gms.internal.mlkit_common.a.l("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))));
                } else {
                    Object value = result.a;
                    if (value instanceof l) {
                        value = null;
                    }
                    // Only an io.flutter.plugins.localauth.d or null passes this cast after the l
                    // check.
                    reply.h(o.h((io.flutter.plugins.localauth.d) value));
                }
                // The default branch ends the same way as the numbered ones: one reply.h call,
                // then Unit.
                return unit;
            }
        }
    }
}
