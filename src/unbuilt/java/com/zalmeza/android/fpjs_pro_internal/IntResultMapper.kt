/*
 * Converts an Outcome into an ApiResult with this object's label; a success value must be a Number
 * and is converted to Int.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object IntResultMapper {

    @JvmField
    val label: String = StringKey.INT_RESULT_LABEL.encoded.decode()

    @JvmStatic
    fun mapResult(component: Outcome): ApiResult =
        when (component) {
            is OutcomeSuccess -> SignalSuccess((component.value as Number).toInt(), label)
            is OutcomeFailure -> SignalFailure(label, null, ErrorTypes.Kind.DefaultErrorKind.DEFAULT)
            else -> throw NoWhenBranchMatchedException()
        }

}
