/*
 * Error callback that sets the shared AtomicBoolean to true on every call, whatever the throwable
 * is, even null; it never clears the flag.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.util.concurrent.atomic.AtomicBoolean

private class FlagOnErrorAction(
    private val flag: AtomicBoolean
) : (Throwable?) -> Unit {
    override fun invoke(component: Throwable?) {
        flag.set(true)
    }
}
