// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.valnetia.mobilewidget.repository.impl

import com.google.crypto.tink.aead.m
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of [m.h]: keeps the resumed result and marks the label before re-entering it. */
internal class AeadDecryptContinuation(
    @JvmField val aead: m,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failure stays wrapped inside the stored value and is not thrown here.
        this.result = result.value
        // The sign bit flags a resumption; label 1 becomes Int.MIN_VALUE + 1.
        label = label or Int.MIN_VALUE
        return aead.h(this)
    }
}
