/*
 * Maps a SignalOutcome to an ApiResult tagged with the label of the current source. A SignalValue
 * becomes a SignalSuccess with its value as an Int, a SignalError becomes a SignalFailure carrying
 * the Unknown tuple, and anything else throws.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.NoWhenBranchMatchedException

object ResultMapper2 {
    var lastIndex: Int = 0
    var index: Int = 1

    val label: String = ConfigRegistry.Sources.current.label()

    @JvmStatic
    fun map(component: SignalOutcome<*>): ApiResult<*> {
        val step = lastIndex + 27
        index = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        if (component is SignalValue) {
            // value must be a Number, and toInt truncates, so 3.9 becomes 3.
            val intValue = (component.value as Number).toInt()
            val success = SignalSuccess(intValue, label)
            val next = index + 89
            lastIndex = next % 128
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return success
        }
        if (component !is SignalError) {
            throw NoWhenBranchMatchedException()
        }
        val error = component.error as Throwable
        val unknown = SignalTuple.Errors.Unknown
        return SignalFailure(label, null, unknown.tuple)
    }
}
