/*
 * Converts an ApiResponse into a JsonField tagged with a label that is resolved once from
 * ConfigRegistry.mapperEntry. A SuccessResponse becomes a SignalSuccess carrying its data map. A
 * FailureResponse becomes a SignalFailure with a null second argument and the default error kind.
 * Any other type throws NoWhenBranchMatchedException.
 */
package com.zalmeza.android.fpjs_pro_internal

/** Maps [ApiResponse] values to [JsonField] results labelled with [tag].
 */
internal class ResponseMapper {

    companion object {
        val INSTANCE = ResponseMapper()

        val tag = ConfigRegistry.mapperEntry.value.resolve()
        var callCounter = 0
        var nextCounter = 1

        /** Transforms a backend API response into a [JsonField]. */
        fun toResult(component: ApiResponse): JsonField {
            // (x and 93) + (x or 93) equals x + 93, so with callCounter 0, j is 93, which is odd,
            // and no exception is thrown here.
            val x = callCounter
                    val y = x and 93
                    val z = x or 93
                    val j = y + z
                    nextCounter = j % 128
            if (j % 2 == 0) {
                throw NullPointerException()
            }
            val out: JsonField = if (component is SuccessResponse) {
                val map = component.data
                val success = SignalSuccess(map, tag)
                // Example: with nextCounter 93, sum is 214, which is even, so the success result
                // is returned.
                val sum = nextCounter + 121
                callCounter = sum % 128
                if (sum % 2 != 0) {
                    throw NullPointerException()
                }
                success
            } else {
                when (component) {
                    is FailureResponse -> {
                        component.error
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }

                val failure = SignalFailure(tag, null, ErrorTypes.ErrorKind.DefaultErrorKind.kind)
                callCounter = (nextCounter + 31) % 128

                failure
            }

            return out
        }
    }


}
