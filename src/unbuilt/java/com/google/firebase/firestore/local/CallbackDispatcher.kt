/*
 * Implements several callback interfaces (Tasks continuations, completion and failure listeners,
 * component factories, and others) in one class and, in most methods, picks a behaviour by the
 * integer kind given at construction, casting first and second to the types that branch needs. A
 * caller must pair kind with values of matching types, or the casts throw ClassCastException. Task
 * outcomes end up in Flutter channel replies, in alias-keyed maps, or in new or returned tasks.
 * Component creation either builds a platform info value from the Android context or wraps another
 * factory's create in a trace section.
 */
package com.google.firebase.firestore.local

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Trace
import androidx.appcompat.widget.m1
import androidx.camera.camera2.pipe.compat.a2
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firestore.v1.RunAggregationQueryResponse
import com.google.firestore.v1.Value
import io.sentry.I2
import io.sentry.g0
import io.sentry.p1
import io.sentry.r0
import io.sentry.y0
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

// Shared callback implementation; [kind] selects the behaviour of each instance,
// [first] and [second] hold the values that behaviour works on.
class CallbackDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) :
        com.google.firebase.firestore.util.s,
        Continuation<Any?, Any?>,
        OnCompleteListener<Any?>,
        com.google.firebase.components.e<Any?>,
        com.ixrevan.sns.internal.features.presentation.simplepicker.a.a_2,
        OnFailureListener,
        r0,
        p1 {

    /**
     * Ignores kind: accepts the candidate when first's b returns true, or else when the
     * candidate's a field is in the second set; because of the or, the set lookup only runs when b
     * returns false.
     */
    override fun apply_2(input: Any?): Any? {
        val candidate = input as com.google.firebase.firestore.model.n
        return (first as com.google.firebase.firestore.core.H).b(candidate) ||
                (second as Set<Any?>).contains(candidate.a)
    }

    override fun c(candidate: g0) {
        when (kind) {
            // Matches by identity, not equals, so only the exact instance held in first triggers n
            // on second; kind 27 casts first to I2, all others to g0.
            27 -> { if (candidate === first as I2) (second as io.sentry.V).n() }
            else -> { if (candidate === first as g0?) (second as io.sentry.V).n() }
        }
    }

    override fun create(container: com.google.firebase.components.c): Any? {
        when (kind) {
        5 -> {
        val context = (container as com.google.firebase.crashlytics.internal.persistence.c)
                .a(Context::class.java) as Context
        val value =
                when ((second as com.google.crypto.tink.aead.internal.y).a_4) {
                    // A null applicationInfo yields an empty string rather than an exception.
                    23 ->
                    context.applicationInfo
                            ?.targetSdkVersion
                            ?.toString() ?: ""
                24 ->
                    context.applicationInfo
                            ?.minSdkVersion
                            ?.toString() ?: ""
                25 -> {
                val sdk = Build.VERSION.SDK_INT
                    // Checks run in order, so a device reporting both television and watch
                    // features yields "tv"; the embedded feature is only queried on API 26 and
                    // above.
                    when {
                context.packageManager.hasSystemFeature("android.hardware.type.television") ->
                    "tv"
                context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
                context.packageManager.hasSystemFeature("android.hardware.type.automotive") ->
                    "auto"
                sdk >= 26 &&
                        context.packageManager.hasSystemFeature(
                                        "android.hardware.type.embedded"
                                ) -> "embedded"
                else -> ""
            }
                }
                else ->
                    context.packageManager.getInstallerPackageName(context.packageName)?.let {
                        FirebaseCommonRegistrar.a(it)
                    }
                            ?: ""
                }
        // Pairs the string in first with the value chosen above.
        return com.google.firebase.platforminfo.a(first as String?, value)
        }
        else -> {
        val sectionName = first as String?
        val component = second as com.google.firebase.components.b<*>
        // endSection sits in finally so the trace section closes even when the wrapped factory
        // throws.
        try {
            Trace.beginSection(sectionName)
            return component.f.create(container)
        } finally { Trace.endSection() }
        }
        }
    }

    /**
     * Ignores kind: tries L, then I, then Q on the same reader, each one only after the previous
     * threw; an exception from Q propagates to the caller.
     */
    override fun f(): Any? {
        val objectReader = second as y0
        return try {
            (objectReader.b_4 as io.sentry.vendor.gson.stream.a).L()
        } catch (_: Exception) {
            try {
                (objectReader.b_4 as io.sentry.vendor.gson.stream.a).I()
            } catch (_: Exception) {
                (objectReader.b_4 as io.sentry.vendor.gson.stream.a).Q()
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
        // Kinds 11 and 14 go to j.b instead; both branches pass the task and second unchanged.
        9, 10, 12, 13, 15, 16, 17, 18 -> {
        io.flutter.plugins.firebase.analytics.j.c(task, second as io.flutter.plugins.firebase.analytics.c)
        }
        11, 14 -> {
        io.flutter.plugins.firebase.analytics.j.b(task, second as io.flutter.plugins.firebase.analytics.c)
        }
        // Runs whether or not the task succeeded: the flag is cleared before the image proxy is
        // closed.
        7 -> { ((first as a2).e_3 as AtomicBoolean).set(false); (second as ImageProxy).close() }
        // On success second is converted by r.u and passed to c; on failure the task's exception
        // is converted and passed to a.
        19 -> { if (task.isSuccessful) (first as io.flutter.plugins.firebase.auth.s).c(com.google.firebase.firestore.util.r.u(second as com.google.firebase.auth.o)) else (first as io.flutter.plugins.firebase.auth.s).a(com.google.firebase.firestore.remote.G.H(task.exception)) }
        // Forwards second to a without looking at the task outcome.
        3 -> (first as com.google.firebase.messaging.g).a(second as Intent)
        else -> {
        // Default kind: replies on the channel with the result, or with an error under code
        // "firebase_messaging".
        val successful = task.isSuccessful
        val reply = second as io.flutter.embedding.engine.systemchannels.o
        if (successful) {
            reply.success(task.result)
        } else {
            val exception = task.exception
            reply.error(
                    "firebase_messaging",
                    exception?.message,
                    hashMapOf<Any, Any?>()
                            .apply {
                                // The details map always carries code "unknown"; when the
                                // exception is null its message falls back to fixed text, while
                                // the error message argument stays null.
                                this["code"] = "unknown"
                                if (exception != null) {
                                    this["message"] = exception.message
                                } else {
                                    this["message"] = "An unknown error has occurred."
                                }
                            })
        }
        }

        }
    }

    /**
     * Ignores kind: the error reaches second before the handler is cancelled.
     */
    override fun onFailure(exception: Exception) {
        val handler = first as io.flutter.plugins.firebase.firestore.streamhandler.b
        val map = com.google.firebase.messaging.d.T(exception)
        val message = exception.message
        (second as io.flutter.plugin.common.g).b("firebase_firestore", message, map)
        handler.onCancel()
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
        1 -> {
        val owner = first as com.google.firebase.firestore.remote.j
        // An UNAUTHENTICATED failure first calls owner.c.a(); every failure then rethrows the
        // task's exception so the continuation's task fails too.
        if (!task.isSuccessful) {
            val ex = task.exception
            if (ex is com.google.firebase.firestore.I && ex.a_4 == com.google.firebase.firestore.H.UNAUTHENTICATED) {
                owner.c.a()
            }
            throw task.exception!!
        }
        // Renames each aggregate field by aliasMap, e.g. server key "k1" with aliasMap {"k1" to
        // "total"} gives the entry "total" to its value.
        val map = HashMap<String?, Value>()
        val aliasMap = second as HashMap<String, String?>
        for (next in
                (task.result as RunAggregationQueryResponse)
                        .getResult()
                        .getAggregateFieldsMap()
                        .entries) {
            // Passes whether the key is in aliasMap, plus a message naming the key, to A before
            // the lookup.
            com.google.firebase.firestore.util.a.A(aliasMap.containsKey(next.key), "%s not present in aliasMap", next.key)
            map[aliasMap[next.key]] = next.value
        }
        return map
        }
        2 -> {
        // Wraps the result of o in an already completed task.
        val holder = first as m1
        return Tasks.forResult(
                (task.result as io.grpc.P).o(
                        second as androidx.media3.exoplayer.source.p,
                        holder.d as io.grpc.c
                )
        )
        }
        else -> {
        // Default kind: removes key from owner.b while holding owner's lock, then returns the same
        // task so later continuations see its original outcome.
        val owner = first as com.google.firebase.messaging.i
        val key = second as String
        synchronized(owner) { (owner.b as androidx.collection.f<String, *>).remove(key) }
        return task
        }
        }
    }
}
