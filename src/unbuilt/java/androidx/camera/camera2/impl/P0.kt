/*
 * A single callable whose behaviour is picked by kind, reused as a cleanup action, a cancel
 * action, a string-join step and an okhttp Callback. The Callback methods treat context as a
 * coroutine continuation and resume it with the call's response or its IOException. invoke
 * switches on kind: kinds 0, 1 and 2 clear or remove entries or cancel the call held in target,
 * kind 3 joins operand results for a document, and any other kind passes context to owner.a_4.b.
 */
package androidx.camera.camera2.impl

import com.google.firestore.v1.Value
import java.io.IOException
import java.util.ArrayList
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * target and context are untyped, and each kind casts them to the types it expects, so a
 * mismatched kind and argument fails with a ClassCastException at the first cast.
 */
internal class P0(private val kind: Int, private val target: Any?, val context: Any?) : Function1<Any?, Any?>, Callback {
    override fun onResponse(
        call: Call,
        response: Response
    ) = (this.context as kotlinx.coroutines.n<Response>).resumeWith(Result.success(response))

    override fun onFailure(call: Call, e: IOException) {
        // A call that was cancelled does not resume the continuation here, so only failures of
        // live calls reach it as Result.failure.
        if (!call.isCanceled()) {
            val result = Result.failure<Response>(e)
            (this.context as kotlinx.coroutines.n<Response>).resumeWith(result)
        }
    }

    override fun invoke(obj: Any?): Any? {
        when (this.kind) {
            0 -> {
                val holder = this.context as Q0
                // The field is cleared only while it still refers to this target, so a value
                // stored after this one was registered is left in place.
                if (this.target == holder.h) {
                    holder.h = null
                }
                return Unit
            }
            1 -> {
                val owner = this.target as com.obneren.obneren.a
                val lock = owner.c
                val continuation = this.context as kotlinx.coroutines.n<*>
                // Removal happens while holding owner.c, so it is serialized with any other code
                // that locks the same object around the list.
                synchronized(lock) {
                    (owner.d as ArrayList<Any?>).remove(continuation)
                }
                return Unit
            }
            2 -> {
                // Any Throwable thrown by cancel is caught, and Unit is returned either way.
                try {
                    (this.target as Call).cancel()
                    return Unit
                } catch (e: Throwable) {
                    return Unit
                }
            }
            3 -> {
                val inputDoc = obj as com.google.firebase.firestore.model.n
                // target is the list of operand evaluators, and it also gives the capacity for the
                // collected strings.
                val separatorsToConcat = ArrayList<String>((this.target as List<*>).size)
                var resultEvaluated = false
                for (operandEvaluator in this.target as List<Function1<Any?, Any?>>) {
                    val result = operandEvaluator.invoke(inputDoc) as com.google.firebase.firestore.pipeline.evaluation.n
                    // When b() is true for an operand, the loop stops at once and returns o.d
                    // without evaluating the remaining operands.
                    if (result.b()) {
                        return com.google.firebase.firestore.pipeline.evaluation.o.d
                    }
                    val concatenateWithSeparator = result.a()
                    val valueTypeCase = concatenateWithSeparator?.getValueTypeCase()
                    // A missing value or a NULL_VALUE only sets the flag, and the loop goes on, so
                    // a later operand with the wrong type still returns o.d first.
                    if (valueTypeCase == null || valueTypeCase == Value.ValueTypeCase.NULL_VALUE) {
                        resultEvaluated = true
                    } else if (valueTypeCase == this.context) {
                        separatorsToConcat.add(result.a()!!.getStringValue())
                    } else {
                        return com.google.firebase.firestore.pipeline.evaluation.o.d
                    }
                }
                // When any operand was null, n.c is returned in place of a joined string.
                // Otherwise the strings are appended in operand order with nothing between them,
                // so operands "a" and "b" give "ab", which u.o then wraps inside q.
                return if (resultEvaluated) {
                    com.google.firebase.firestore.pipeline.evaluation.n.c
                } else {
                    try {
                        val joinedResult = StringBuilder().apply {
                            for (sep in separatorsToConcat) {
                                append(sep)
                            }
                        }.toString()
                        com.google.firebase.firestore.pipeline.evaluation.q(com.google.firebase.firestore.model.u.o(joinedResult))
                    } catch (e: Exception) {
                        com.google.firebase.firestore.pipeline.evaluation.o.d
                    }
                }
            }
            else -> {
                val owner = this.target as zendesk.conversationkit.android.internal.faye.q
                val entry = this.context as zendesk.conversationkit.android.internal.faye.b
                // The entry is handed to b on owner.a_4, and Unit is returned.
                with(owner.a_4) {
                    b(entry)
                }
                return Unit
            }
        }
    }
}
