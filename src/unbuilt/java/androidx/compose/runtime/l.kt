/*
 * Runs one of several tasks, chosen by the integer a_4 that is fixed at construction. The fields
 * b_4, c and d hold that task's inputs and are cast back to their types inside invoke. Kind 0
 * swaps a change list and a scope into a composer and puts them back. Kind 1 builds a combined
 * list from a slot writer. Kinds 2 to 4 hand a task built from c and d to the Executor in b_4, and
 * kind 5 may call c with an id. Every other kind measures a string and returns part of a packed
 * size. The casts only hold when the constructor arguments match the kind.
 */
package androidx.compose.runtime

import androidx.camera.camera2.pipe.compat.a2
import java.util.concurrent.Executor
import kotlin.collections.CollectionsKt
import zendesk.conversationkit.android.model.I1
import zendesk.conversationkit.android.model.L1
import zendesk.conversationkit.android.model.u1

public class l : () -> Any? {
    /**
     * Selects the branch taken by invoke: the first constructor always sets 0, and the second
     * takes it from kind.
     */
    @JvmField
    public val a_4: Int

    /**
     * Receiver for the chosen branch: the composer in kind 0, an anchor in kind 1, an Executor in
     * kinds 2 to 4, a model in kind 5, and the measurer in the default branch.
     */
    @JvmField
    public val b_4: Any?

    @JvmField
    public val c: Any?

    @JvmField
    public val d: Any?

    public constructor(composer: p, changes: androidx.compose.runtime.changelist.a, scope: B0, ignored: a0) {
        // The fourth argument is never stored; only composer, changes and scope are kept.
        a_4 = 0
        b_4 = composer
        c = changes
        d = scope
    }

    /**
     * Argument order differs from field order: receiver goes to b_4, first to c and second to d.
     */
    public constructor(receiver: Any?, first: Any?, kind: Int, second: Any?) {
        a_4 = kind
        b_4 = receiver
        c = first
        d = second
    }

    override fun invoke(): Any? {
        return when (a_4) {
            0 -> {
                val changes = c as androidx.compose.runtime.changelist.a
                val scope = d as B0
                val composer = b_4 as p
                val builder: androidx.compose.runtime.changelist.b = composer.K
                // Saved before any swap so the outermost finally can restore it last.
                val previousChanges = builder.b
                // Every piece of state swapped in here is put back, even though the body always throws.
                try {
                    builder.b = changes
                    val previousScope = composer.F
                    // Each saved value is read just before its field is overwritten, and the
                    // nested try blocks restore state in reverse order of replacement. Only state
                    // that was actually replaced is restored.
                    val previousGroups = composer.n_2
                    val previousMap = composer.u
                    composer.n_2 = null
                    composer.u = null
                    try {
                        composer.F = scope
                        val previousFlag = builder.e
                        try {
                            builder.e = false
                            throw NullPointerException()
                        } finally {
                            builder.e = previousFlag
                        }
                    } finally {
                        composer.F = previousScope
                        composer.n_2 = previousGroups
                        composer.u = previousMap
                    }
                } finally {
                    builder.b = previousChanges
                }
            }
            1 -> {
                val writer = c as F0
                val anchor = b_4 as a?
                if (anchor != null) {
                    // With an anchor, writer.a receives the difference between the index writer.c
                    // gives for it and the current t, so the t read next reflects that move; a
                    // null anchor leaves the writer untouched.
                    writer.a(writer.c(anchor) - writer.t)
                }
                val group = writer.t
                // groupKey stays null when T yields no element, and that also leaves rest
                // unchanged below.
                var groupKey: Int? = null
                val trace = com.google.firestore.v1.h0.d(writer, null, group, null)
                val first = CollectionsKt.T(trace) as androidx.compose.runtime.tooling.a?
                if (first != null) {
                    groupKey = first.a
                }
                var rest = (d as androidx.compose.runtime.changelist.I).c(groupKey)
                // With a key and a non-empty rest, the cast on H requires rest's first element to
                // be a tooling.a. rest is then rebuilt by Z from o.h of a new tooling.a(null,
                // groupKey) and the result of D(rest).
                if (groupKey != null && !rest.isEmpty()) {
                    CollectionsKt.H(rest) as androidx.compose.runtime.tooling.a
                    val tail = CollectionsKt.D(rest)
                    rest = CollectionsKt.Z(
                        kotlin.collections.o.h(androidx.compose.runtime.tooling.a(null, groupKey)),
                        tail
                    )
                }
                // The branch's value is Z applied to trace and rest.
                CollectionsKt.Z(trace, rest)
            }
            2 -> {
                // The branch returns Unit as soon as execute returns; when the task actually runs
                // is up to the executor.
                val task = androidx.camera.video.internal.encoder.z(5, c as androidx.credentials.j, d)
                (b_4 as Executor).execute(task)
                Unit
            }
            3 -> {
                // Same pattern as kind 2, but d must be a v and the task's trailing argument is 0.
                val task = androidx.credentials.playservices.controllers.e(
                    c as androidx.credentials.j,
                    d as androidx.credentials.v,
                    0
                )
                (b_4 as Executor).execute(task)
                Unit
            }
            4 -> {
                // Same pattern again, with d an exceptions.n and a trailing argument of 1.
                val task = androidx.credentials.playservices.controllers.f(
                    c as androidx.credentials.j,
                    d as androidx.credentials.exceptions.n,
                    1
                )
                (b_4 as Executor).execute(task)
                Unit
            }
            5 -> {
                // Only a status of type I1 or u1 makes c run with the id e from d; any other
                // status makes this branch a no-op that returns Unit.
                val status: L1 = (b_4 as zendesk.messaging.android.internal.model.c).h
                if (status is I1 || status is u1) {
                    val id = (d as zendesk.conversationkit.android.model.K0).e
                    (c as androidx.camera.camera2.adapter.G).invoke(id)
                }
                Unit
            }
            else -> {
                // The style comes from N.h applied to the copy that P.a makes of d.
                val style = com.google.firebase.firestore.pipeline.N.h(
                    androidx.compose.ui.text.P.a(d as androidx.compose.ui.text.P, 0L, null, 0L, null, null, 16744447)
                )
                val constraints = androidx.compose.ui.unit.b.b(0, 0, 15)
                val measurer = b_4 as androidx.compose.ui.text.N
                val layoutDirection: androidx.compose.ui.unit.k = measurer.c
                val text = androidx.compose.ui.text.h(c as String)
                val placeholders = emptyList<Any?>()
                val density: androidx.compose.ui.unit.c = measurer.b
                val fontResolver: androidx.compose.ui.text.font.d = measurer.a
                // The input bundles the text, the style, an empty placeholder list, Int.MAX_VALUE,
                // true, 1, density, direction, fonts and constraints, and it also serves as the
                // source of the cache key made by k.
                val input = androidx.compose.ui.text.K(
                    text, style, placeholders, Int.MAX_VALUE,
                    true, 1, density, layoutDirection, fontResolver, constraints
                )
                // Two cache shapes are handled: a map in cache.b, or, when that is null, a single
                // remembered key in c_3 with its result in d_3.
                var cached: androidx.compose.ui.text.L? = null
                val cache = measurer.d
                if (cache != null) {
                    val key = androidx.compose.ui.text.k(input)
                    val entries = cache.b as androidx.collection.w?
                    val hit: androidx.compose.ui.text.L? = if (entries != null) {
                        entries.get(key) as androidx.compose.ui.text.L?
                    } else if ((cache.c_3 as androidx.compose.ui.text.k?) == key) {
                        cache.d_3 as androidx.compose.ui.text.L?
                    } else {
                        null
                    }
                    // A cached layout is only reused while its fonts are still resolved.
                    if (hit != null && !hit.b.a_4.b()) {
                        cached = hit
                    }
                }
                val result: androidx.compose.ui.text.L
                if (cached != null) {
                    val paragraph = cached.b
                    // The size packs paragraph.d, rounded up, into the high 32 bits and
                    // paragraph.e, rounded up, into the low 32. For example, 120.3 and 40.1 give
                    // (121 shl 32) or 41.
                    val width = Math.ceil(paragraph.d.toDouble()).toFloat().toInt()
                    val size = androidx.compose.ui.unit.b.d(
                        constraints,
                        (Math.ceil(paragraph.e.toDouble()).toFloat().toInt().toLong() and 0xffffffffL) or (width.toLong() shl 32)
                    )
                    // A hit reuses the cached paragraph, but the result is rebuilt around the new
                    // input and a freshly packed size.
                    result = androidx.compose.ui.text.L(input, cached.b, size)
                } else {
                    val resolvedStyle = androidx.compose.ui.text.G.e(style, layoutDirection)
                    val intrinsics = a2(text, resolvedStyle, placeholders, density, fontResolver)
                    // With equal bounds the fixed width is used as is; otherwise p.k receives the
                    // rounded-up intrinsics.c() together with both bounds.
                    val minWidth = androidx.compose.ui.unit.a.j(constraints)
                    // When a.d holds for the constraints, the upper width comes from a.h;
                    // otherwise it is Int.MAX_VALUE.
                    val maxWidth = if (androidx.compose.ui.unit.a.d(constraints)) {
                        androidx.compose.ui.unit.a.h(constraints)
                    } else {
                        Int.MAX_VALUE
                    }
                    val width = if (minWidth != maxWidth) {
                        com.google.firebase.firestore.remote.p.k(
                            Math.ceil(intrinsics.c().toDouble()).toFloat().toInt(),
                            minWidth,
                            maxWidth
                        )
                    } else {
                        maxWidth
                    }
                    // The paragraph is laid out with the width from above as the bound given to E,
                    // and with the height bound from a.g.
                    val paragraph = androidx.compose.ui.text.q(
                        intrinsics,
                        _COROUTINE.a.E(0, width, 0, androidx.compose.ui.unit.a.g(constraints)),
                        Int.MAX_VALUE,
                        1
                    )
                    // The branch's value is the low 32 bits of result.c, read back as an Int.
                    result = androidx.compose.ui.text.L(
                        input,
                        paragraph,
                        androidx.compose.ui.unit.b.d(
                            constraints,
                            (Math.ceil(paragraph.d.toDouble()).toFloat().toInt().toLong() shl 32) or
                                (Math.ceil(paragraph.e.toDouble()).toFloat().toInt().toLong() and 0xffffffffL)
                        )
                    )
                    // Only a fresh measurement is stored. With a map it goes in under its key;
                    // otherwise it replaces the single remembered key and result.
                    if (cache != null) {
                        val entries = cache.b as androidx.collection.w?
                        if (entries != null) {
                            entries.put(androidx.compose.ui.text.k(input), result)
                        } else {
                            cache.c_3 = androidx.compose.ui.text.k(input)
                            cache.d_3 = result
                        }
                    }
                }
                (result.c and 0xffffffffL).toInt()
            }
        }
    }
}
