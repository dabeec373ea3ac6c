/*
 * Connects back-press callbacks to a navigation event dispatcher B, which the lazy field b creates
 * through z on first use. Method a wraps each callback and records the wrapper and a lifecycle
 * observer on it. Method c attaches a platform dispatcher at two priorities.
 */
package androidx.activity

import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.N

class D(@JvmField val a: Runnable) {
    @JvmField
    val b: Lazy<*> = lazy(z(this, 0))

    fun a(onBackPressedCallback: x, owner: N) {
        val lifecycle = owner.lifecycle
        // An owner that is already DESTROYED gets no registration.
        if (lifecycle.b() == androidx.lifecycle.A.DESTROYED) {
            return
        }
        val sessionParams = y(onBackPressedCallback, owner)
        val navigationEventCallback = w(onBackPressedCallback, sessionParams)
        // The callback keeps both the wrapper (a_4) and the observer (c).
        onBackPressedCallback.a_4.add(navigationEventCallback)
        navigationEventCallback.b(false)
        androidx.navigationevent.c.a(b().c, navigationEventCallback)
        val onBackPressedLifecycleObserver = C(navigationEventCallback, this, lifecycle)
        lifecycle.a(onBackPressedLifecycleObserver)
        onBackPressedCallback.c.add(onBackPressedLifecycleObserver)
    }

    fun b(): B = b.value as B

    fun c(dispatcher: OnBackInvokedDispatcher) {
        b().c.c(androidx.navigationevent.i(dispatcher, 0), 1)
        b().c.c(androidx.navigationevent.i(dispatcher, 1000000), 0)
    }
}
