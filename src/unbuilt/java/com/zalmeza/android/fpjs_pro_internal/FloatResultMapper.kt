/*
 * Converts an Outcome into an ApiResult tagged with the shared decoded label, reading a success
 * value as a Float.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object FloatResultMapper {

    @JvmField
    val label: String = StringKey.FLOAT_RESULT_LABEL.encoded.decode()

    /**
     * A failure carries no value and the default error kind, and any other Outcome subtype throws.
     */
    @JvmStatic
    fun mapResult(component: Outcome): ApiResult =
        when (component) {
            is OutcomeSuccess -> SignalSuccess((component.value as Number).toFloat(), label)
            is OutcomeFailure -> SignalFailure(label, null, ErrorTypes.Kind.DefaultErrorKind.DEFAULT)
            else -> throw NoWhenBranchMatchedException()
        }
}
