/*
 * Processes a capture list through the helper, hands the possibly null result to block, and
 * reports any failure with the session id.
 */
package com.ixrevan.sns.internal.features.presentation.utils

import com.ixrevan.sns.internal.features.data.model.common.Capture

internal class ExecuteWithErrorReporting(
    private val helper: DocCaptureHelper,
    private val block: suspend (capture: Capture?) -> Unit,
    private val onError: (suspend (e: Throwable, sessionId: String) -> Unit),
){

    suspend operator fun invoke(state: List<Capture>) {
        // Covers both steps, and the failure is not rethrown.
        runCatching {
            val result = helper.processCaptures(state)
            block(result)
        }.onFailure { e ->
            onError(e, helper.sessionId())
        }
    }
}
