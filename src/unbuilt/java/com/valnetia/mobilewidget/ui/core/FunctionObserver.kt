/*
 * Adapts a single-argument function to a LiveData Observer, branching on kind to cast the held
 * function to I, G or QuoteLambdaDispatcher before calling, comparing or hashing it. Equality and
 * hashing go through the function alone, so two observers built over the same function are equal
 * and hash alike.
 */
package com.valnetia.mobilewidget.ui.core

import androidx.camera.camera2.adapter.G
import androidx.camera.camera2.adapter.I
import androidx.lifecycle.Observer
import com.valnetia.mobilewidget.ui.quote.QuoteLambdaDispatcher
import kotlin.jvm.internal.FunctionAdapter

/** Observer that forwards to [function]; [kind] tells which concrete function class it holds. */
class FunctionObserver(@JvmField val kind: Int, @JvmField val function: Function1<*, *>) :
    Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0 -> function as I
            1 -> function as G
            2 -> function as QuoteLambdaDispatcher
            else -> function
        }

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (function as I)(value)
            1 -> (function as G)(value)
            2 -> (function as QuoteLambdaDispatcher)(value)
            else -> (function as (Any?) -> Any?)(value)
        }
    }

    /**
     * Only matches others that are both an Observer and a FunctionAdapter, comparing this function
     * with their delegate.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 ->
                other is Observer<*> &&
                    other is FunctionAdapter &&
                    (function as I) == other.getFunctionDelegate()
            1 ->
                other is Observer<*> &&
                    other is FunctionAdapter &&
                    (function as G) == other.getFunctionDelegate()
            2 ->
                other is Observer<*> &&
                    other is FunctionAdapter &&
                    (function as QuoteLambdaDispatcher) == other.getFunctionDelegate()
            else ->
                other is Observer<*> &&
                    other is FunctionAdapter &&
                    function == other.getFunctionDelegate()
        }
    }

    override fun hashCode(): Int {
        // The casts do not change the hash, so it always equals function.hashCode(), matching
        // equals.
        return when (kind) {
            0 -> (function as I).hashCode()
            1 -> (function as G).hashCode()
            2 -> (function as QuoteLambdaDispatcher).hashCode()
            else -> function.hashCode()
        }
    }
}
