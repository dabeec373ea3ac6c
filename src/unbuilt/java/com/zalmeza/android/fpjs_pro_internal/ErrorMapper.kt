/*
 * Turns an Outcome into a signal under one fixed name: a success carries its numeric value as an
 * Int, and a failure is classed as connectivity or default.
 */
package com.zalmeza.android.fpjs_pro_internal

object ErrorMapper {
    val errorTag = EncodedString.ErrorSignalName.decode()

    fun mapErrorResult(result: Outcome) = when (result) {
        is OutcomeSuccess -> SignalSuccess(
            value2 = (result.value as Number).toInt(),
            name2 = errorTag
        )

        is OutcomeFailure<*> -> {
            // A ConnectivityException thrown directly or as the immediate cause gives the
            // connectivity kind; deeper causes do not.
            val error = result.error as Throwable
            SignalFailure<Any>(
                name = errorTag,
                data = null,
                errorKind = when {
                    error is ConnectivityException || error.cause is ConnectivityException ->
                        FailureInfo.ErrorKind.ConnectivityErrorKind
                    else -> FailureInfo.ErrorKind.DefaultErrorKind
                }
            )
        }
    }
}
