/*
 * Converts a success or failure result into an ApiResult that carries one shared label, and object
 * initialisation fails unless a check returns zero.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * ResultFactory2 converts a sealed base result to an [ApiResult].
 */
internal object ResultFactory2 {
    /**
     * Read once at initialisation and reused for every result.
     */
    val label: String = SignalKeys.RESULT_LABEL.key.value()

    init {
        // A non-zero result aborts initialisation.
        if (androidx.datastore.preferences.protobuf.i0.C(1, -62, 1, 2) != 0) {
            throw NullPointerException()
        }
    }

    fun toResult(component: SealedBase2): ApiResult {
        return when (component) {
            is SuccessBranch -> SignalSuccess(component.data as Map<String, Any?>, label)
            is FailureBranch -> {
                val error = component.error as Throwable
                // A ProviderException, either thrown directly or as the immediate cause, gives the
                // EmptyDeviceInfo code; any other error gives ErrorCode.
                val errCode = if (error !is ProviderException && error.cause !is ProviderException)
                    IntKey.SubKey.ErrorCode.code else IntKey.SubKey.EmptyDeviceInfo.code
                SignalFailure(label, null, errCode)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
