/*
 * Provides two frame clocks, chosen by a_4. Kind 0 wraps another Y and holds each e call until the
 * latch in c is open, then forwards the call. Kind 1 asks the Choreographer in b for a frame and
 * resumes the caller through an a0 callback. That request goes through a dispatcher when the
 * dispatcher uses the same choreographer, and straight to the choreographer otherwise.
 * Cancellation in either kind hands the waiter or callback to a cleanup object. As a single
 * context element, fold applies operation once to this.
 */
package androidx.compose.runtime

import android.view.Choreographer
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

public class l0 : Y {
    @JvmField
    public val a_4: Int

    @JvmField
    public val b: Any?

    @JvmField
    public val c: Any?

    public constructor(b: Choreographer, c: androidx.compose.ui.platform.Z?) {
        // c may be null, and then e looks for a dispatcher in the caller's coroutine context.
        a_4 = 1
        this.b = b
        this.c = c
    }

    public constructor(b: Y) {
        a_4 = 0
        this.b = b
        // Kind 0 creates its own latch here, so no other instance shares it.
        c = com.obneren.obneren.a(1, 0.toByte())
    }

    override suspend fun <R> e(function: (Long) -> R): R {
        when (a_4) {
            0 -> {
                val latch = c as com.obneren.obneren.a
                // Waits until the latch is open before handing the frame to the wrapped clock.
                val open = synchronized(latch.c) { latch.b }
                // When the latch is already open the caller never suspends. Otherwise the
                // continuation joins latch.d under the same lock c that guards b.
                if (!open) {
                    suspendCancellableCoroutine<Unit> { cont ->
                        synchronized(latch.c) {
                            (latch.d as java.util.ArrayList<Any?>).add(cont)
                        }
                        // P0 receives both the latch and cont, so cancellation can act on the
                        // waiter list.
                        cont.invokeOnCancellation(
                            androidx.camera.camera2.impl.P0(1, latch, cont) as (Throwable?) -> Unit
                        )
                    }
                }
                // The wait covers only the latch; the frame and the result R come from the wrapped
                // clock.
                return (b as Y).e(function)
            }
            else -> {
                val own = c as androidx.compose.ui.platform.Z?
                val dispatcher: androidx.compose.ui.platform.Z? = if (own == null) {
                    // A context interceptor of any other type is ignored, which leaves dispatcher
                    // null.
                    coroutineContext[ContinuationInterceptor] as? androidx.compose.ui.platform.Z
                } else {
                    own
                }
                return suspendCancellableCoroutine<R> { cont ->
                    val callback = androidx.compose.ui.platform.a0(cont, this, function)
                    // Frames for the dispatcher's own choreographer are batched through the dispatcher.
                    if (dispatcher != null && dispatcher.c == (b as Choreographer)) {
                        synchronized(dispatcher.e) {
                            dispatcher.g.add(callback)
                            // While j is true, later calls only add their callback to g, so k is
                            // posted once for a whole batch.
                            if (!dispatcher.j) {
                                dispatcher.j = true
                                dispatcher.c.postFrameCallback(dispatcher.k)
                            }
                        }
                        cont.invokeOnCancellation(
                            androidx.compose.foundation.r(12, dispatcher, callback) as (Throwable?) -> Unit
                        )
                    } else {
                        (b as Choreographer).postFrameCallback(callback)
                        // This path always posts to b directly, and cancellation gets r with kind
                        // 13 and this clock instead of the dispatcher.
                        cont.invokeOnCancellation(
                            androidx.compose.foundation.r(13, this, callback) as (Throwable?) -> Unit
                        )
                    }
                }
            }
        }
    }

    /**
     * fold treats this as the only element, so operation runs exactly once with initial and this.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(initial, this)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        return super.get(key)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return super.minusKey(key)
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return super.plus(context)
    }
}
