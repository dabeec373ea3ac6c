/*
 * Maps a SealedBase2 outcome to a JSON field under tag. A SealedSubA payload becomes a success
 * string, and SealedSubB becomes a Thrown failure.
 */
package com.zalmeza.android.fpjs_pro_internal

object ResultMapper3 {

    val tag = Keys.MAPPED_RESULT.value.resolve()

    @JvmStatic
    fun toResult(component: SealedBase2): JsonField = when (component) {
        is SealedSubA -> SignalSuccess(component.payload as String, tag)
        is SealedSubB -> SignalFailure(
            tag,
            null,
            SignalError.Cause.Thrown.code
        )
    }
}
