/*
 * Converts an Int-or-Throwable outcome into an ApiResult tagged with the ERROR_MAPPER key string.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ErrorMapper2 {

    @JvmField
    val tag = ConfigRegistry.ERROR_MAPPER.key.asString()

    /**
     * A success keeps its Int; a failure drops the throwable and instead gets null and the fixed
     * description.
     */
    @JvmStatic
    fun toResult(component: Outcome<Int, Throwable>): ApiResult =
        when (component) {
            is OutcomeSuccess -> SignalSuccess(
                value2 = component.value.toInt(),
                name2 = tag
            )

            is OutcomeFailure -> SignalFailure(
                tag,
                null,
                FailureTypes.Signal.Details.description
            )
        }
}
