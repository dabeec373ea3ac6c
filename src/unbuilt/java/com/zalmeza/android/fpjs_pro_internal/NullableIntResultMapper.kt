/*
 * Maps a nullable Int to an ApiResult: a value becomes a labelled success, and null becomes a
 * failure with the default error kind.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object NullableIntResultMapper {

    @JvmField
    val label: String = StringKey.NULLABLE_INT_RESULT_LABEL.encoded.decode()

    @JvmStatic
    fun mapResult(integer: Int?): ApiResult =
        if (integer != null) {
            SignalSuccess(integer, label)
        } else {
            SignalFailure(label, null, ErrorTypes.Kind.DefaultErrorKind.DEFAULT)
        }
}
