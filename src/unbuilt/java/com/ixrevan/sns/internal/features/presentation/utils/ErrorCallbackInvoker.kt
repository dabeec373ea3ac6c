/*
 * Forwards an exception to the stored suspend callback, together with the helper's current session
 * id.
 */
package com.ixrevan.sns.internal.features.presentation.utils

internal class ErrorCallbackInvoker(
    private val callback: suspend (Exception, String) -> Unit,
    private val helper: DocCaptureHelper
){
    suspend operator fun invoke(it: Exception) {
        callback(it, helper.sessionId())
    }
}
