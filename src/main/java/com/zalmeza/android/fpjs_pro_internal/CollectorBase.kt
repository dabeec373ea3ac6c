package com.zalmeza.android.fpjs_pro_internal

/**
 * Sealed base for collectors whose collect returns an untyped value, possibly null.
 */
sealed class CollectorBase<T> {
    abstract fun collect(): Any?
}
