/*
 * Writes one MessagingUIPersistence to local storage, packaged as a two-argument suspend lambda.
 * invoke creates a fresh instance through create and runs its body at once with a Unit success
 * result.
 */
package zendesk.messaging.android.internal.conversationscreen.cache

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import zendesk.android.internal.usercolors.PersistenceStore

class SavePersistedState(private val storage: PersistenceStore, private val state: MessagingUIPersistence, completion: Continuation<Any?>?): SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return((create(scope, continuation as Continuation<Any?>) as SavePersistedState).invokeSuspend(Result.success(Unit)) as? Any)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The record is stored under its own conversationId, the same key LoadPersistedState reads
        // with, so a later load for that conversation id finds this state.
        storage.localStorage.put(state.conversationId, MessagingUIPersistence::class.java, state)
        // Returns Unit directly, since the body never suspends.
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>):
        Continuation<Unit?> = SavePersistedState(storage, state, completion as Continuation<Any?>) as Continuation<Unit?>
}
