package androidx.camera.camera2.adapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/** Returns a coroutine block that waits for this deferred and yields its value. */
internal fun <T> Deferred<T>.awaitLambda(): suspend CoroutineScope.() -> T = {
    await()
}
