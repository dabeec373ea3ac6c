/*
 * Turns an Outcome into a JsonField under the result-entry signal name. A SuccessOutcome becomes a
 * SignalSuccess carrying its value as a map. A FailureOutcome becomes a SignalFailure with the
 * default error kind. Any other subtype throws NoWhenBranchMatchedException.
 */
package com.zalmeza.android.fpjs_pro_internal

object ResultMapper5 {
    @JvmField
    var cycle: Int = 0

    @JvmField
    var phase: Int = 1

    @JvmField
    val signalName: String = SignalKeys.ResultEntry.instance.keyName()

    @JvmStatic
    fun mapResult(component: Outcome): JsonField {
        val cycleValue = cycle
        // (c xor 0x5b) + ((c and 0x5b) shl 1) equals c + 0x5b, so cycle 0 gives phase 91.
        phase = ((cycleValue xor 0x5b) + ((cycleValue and 0x5b) shl 1)) % 128
        val isSuccess = component is SuccessOutcome
        val name = signalName
        if (isSuccess) {
            return SignalSuccess(
                (component as SuccessOutcome).value as Map<String, Any>,
                name
            )
        }

        if (component !is FailureOutcome) {
            throw NoWhenBranchMatchedException()
        }
        // The cast needs the error to be Unit; any other error value throws ClassCastException.
        val error = component.error as Unit

        val failure = SignalFailure(
            name,
            null,
            ErrorTypes.General.DefaultErrorKind.kind
        )
        val next = phase + 117
        cycle = next % 128
        if (next % 2 != 0) {
            val quotient = 80 / 0
        }
        return failure
    }
}
