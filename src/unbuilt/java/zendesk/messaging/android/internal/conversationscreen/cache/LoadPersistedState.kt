/*
 * Reads the MessagingUIPersistence stored under key, packaged as a two-argument suspend lambda.
 * invoke builds a fresh instance through create and runs its body at once with a Unit success
 * result. The body never suspends, because it reads local storage synchronously. When nothing is
 * stored, it returns a new state for key with empty composer text and no forms.
 */
package zendesk.messaging.android.internal.conversationscreen.cache

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import zendesk.android.internal.usercolors.PersistenceStore

class LoadPersistedState(private val storage: PersistenceStore, private val key: String, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return((create(scope, continuation as Continuation<Any?>) as LoadPersistedState).invokeSuspend(Result.success(Unit)) as? Any)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Boxed primitive types are read through their primitive class
        return ((when (MessagingUIPersistence::class.java.name) {
            "java.lang.Integer" -> storage!!.localStorage!!.get(Int::class.java, key)
            "java.lang.Float" -> storage!!.localStorage!!.get(Float::class.java, key)
            "java.lang.Boolean" -> storage!!.localStorage!!.get(Boolean::class.java, key)
            "java.lang.Long" -> storage!!.localStorage!!.get(Long::class.java, key)
            else -> {
                // Reads by the MessagingUIPersistence class. A null result falls through to the
                // default below, whose conversationId is key.
                storage!!.localStorage!!.get(MessagingUIPersistence::class.java, key)
            }
        })
        as MessagingUIPersistence?)
            ?: return MessagingUIPersistence(key, "", mutableMapOf())
    }

    /**
     * Each call gives a new instance carrying the same storage and key, so repeated invokes share
     * no run state.
     */
    override fun create(value: Any?, completion: Continuation<*>) : Continuation<Unit?> = LoadPersistedState(storage, key, completion as Continuation<Any?>) as Continuation<Unit?>
}
